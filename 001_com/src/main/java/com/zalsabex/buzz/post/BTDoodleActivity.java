package com.zalsabex.buzz.post;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.zalsabex.R;
import com.veltenex.log.Logger;
import com.veltenex.manager.StoragePaths;
import com.veltenex.ui.base.BBBaseActionActivity;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Finger drawing screen. "Done" stores the drawing as a PNG in the buzz image folder and returns
 * its file id as "doodle_file_id" to the screen that asked (buzz compose 1202, chat 1201).
 */
public class BTDoodleActivity extends BBBaseActionActivity
{
    public static final String RESULT_FILE_ID = "doodle_file_id";

    private DoodleBoard board;

    public static void showDoodleActivity(Activity activity, int requestCode)
    {
        activity.startActivityForResult(new Intent(activity, BTDoodleActivity.class), requestCode);
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState)
    {
        super._onUIBuild(savedInstanceState);
        ViewGroup root = (ViewGroup) View.inflate(this, R.layout.bt_buzz_edit_doodle, null);
        board = new DoodleBoard(this);
        // The drawing lies under the layout's tool buttons.
        root.addView(board, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(root);
        findViewById(R.id.btn_doodle_undo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                board.undo();
            }
        });
        findViewById(R.id.btn_doodle_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                board.clear();
            }
        });
        findViewById(R.id.btn_doodle_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                done();
            }
        });
    }

    final void done()
    {
        if (board.isEmpty())
        {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        String fileId = UUID.randomUUID().toString().replace("-", "");
        Bitmap bitmap = board.toBitmap();
        FileOutputStream out = null;
        try
        {
            out = new FileOutputStream(StoragePaths.getInstance().getBuzzImagePath(fileId));
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            setResult(RESULT_OK, new Intent().putExtra(RESULT_FILE_ID, fileId));
        }
        catch (IOException e)
        {
            Logger.logException(e);
            setResult(RESULT_CANCELED);
        }
        finally
        {
            if (out != null)
            {
                try
                {
                    out.close();
                }
                catch (IOException e)
                {
                    Logger.logException(e);
                }
            }
            bitmap.recycle();
        }
        finish();
    }

    /**
     * The drawing: black strokes on white, one path per touch.
     */
    static final class DoodleBoard extends View
    {
        private final List<Path> strokes = new ArrayList<Path>();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        DoodleBoard(Context context)
        {
            super(context);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeWidth(8 * context.getResources().getDisplayMetrics().density);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event)
        {
            switch (event.getActionMasked())
            {
                case MotionEvent.ACTION_DOWN:
                    Path path = new Path();
                    path.moveTo(event.getX(), event.getY());
                    strokes.add(path);
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (!strokes.isEmpty())
                    {
                        strokes.get(strokes.size() - 1).lineTo(event.getX(), event.getY());
                    }
                    break;
                default:
                    break;
            }
            invalidate();
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas)
        {
            canvas.drawColor(Color.WHITE);
            for (Path path : strokes)
            {
                canvas.drawPath(path, paint);
            }
        }

        boolean isEmpty()
        {
            return strokes.isEmpty();
        }

        void undo()
        {
            if (!strokes.isEmpty())
            {
                strokes.remove(strokes.size() - 1);
                invalidate();
            }
        }

        void clear()
        {
            strokes.clear();
            invalidate();
        }

        Bitmap toBitmap()
        {
            Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
            draw(new Canvas(bitmap));
            return bitmap;
        }
    }
}
