/*
 * Draws snowflakes that fall continuously, using one bitmap. The constructor lays out 5 columns in
 * each of 3 layers, for 15 flakes in all. Each frame, onDraw takes the alpha from each flake's
 * advanceSway, draws into the bounds from SnowFlake.updateBounds, and then calls postInvalidate to
 * request the next frame.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import com.veltenex.log.ResourceUtil;

import java.util.ArrayList;
import java.util.Random;

public class BBFlakeAnimationView extends View{
	
	/**
	 * Each row is {width, height, speed}; a flake's type is the row index.
	 */
	static int[][] sizeTable = new int[][]{
		new int[]{30,35,7},
		new int[]{36,42,5},
		new int[]{48,56,3},
	};
	
	/**
	 * Reserves the widest flake's width at the right edge of the screen.
	 */
	private static int usableWidth = ResourceUtil.getScreenWidth() - sizeTable[2][0];
	static int screenHeight = ResourceUtil.getScreenHeight();
	static int[] layerOffsets = new int[]{
		0, screenHeight / 3, screenHeight / 3 * 2
	};
	
	private static int columnCount = 5;
	static int columnWidth = usableWidth / columnCount;
	static int flakeSize = usableWidth / 7;
	/**
	 * For example, if usableWidth is 700, then columnWidth is 140, flakeSize is 100 and
	 * startOffset is 20, so a flake in column 2 starts at an x from 300 to 399.
	 */
	static int startOffset = (columnWidth - flakeSize) / 2;
	
	private ArrayList<SnowFlake> flakes;
	private Bitmap flakeBitmap;
	private Paint paint;
	
	Random random;

	/**
	 * One flake per column in each of the three layers; a layer starts its flakes above the top
	 * edge by its offset, so the layers come in one after the other.
	 */
	public BBFlakeAnimationView(Context context, int flakeResId) {
		super(context);
		flakeBitmap = BitmapFactory.decodeResource(context.getResources(), flakeResId);
		paint = new Paint();
		random = new Random();
		flakes = new ArrayList<SnowFlake>();
		for (int layer = 0; layer < layerOffsets.length; layer++) {
			for (int column = 0; column < columnCount; column++) {
				SnowFlake flake = new SnowFlake();
				flake.animationView = this;
				flake.column = column;
				// nextInt(100) % 3 gives 0 to 2, with 0 coming up 34 times in 100 and the others
				// 33 times each.
				flake.type = random.nextInt(100) % 3;
				flake.width = sizeTable[flake.type][0];
				flake.height = sizeTable[flake.type][1];
				flake.speed = sizeTable[flake.type][2];
				flake.x = column * columnWidth + random.nextInt(flakeSize) + startOffset;
				flake.y = -flake.height - layerOffsets[layer];
				flake.bounds = new Rect();
				flakes.add(flake);
			}
		}
	}
	
	@Override
	protected void onDraw(Canvas canvas){
		super.onDraw(canvas);

		for(SnowFlake flake : flakes){
				paint.setAlpha(flake.advanceSway());
				canvas.drawBitmap(flakeBitmap, null, SnowFlake.updateBounds(flake), paint);
		}
		
		// Requesting a redraw from inside onDraw keeps the animation running as long as the view
		// is drawn.
		postInvalidate();
	}
}
