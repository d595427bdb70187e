package com.zalsabex.host;

import static org.robolectric.Shadows.shadowOf;
import android.app.Activity;
import android.content.Intent;
import com.zalsabex.R;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubserver.ChatServer;

@RunWith(RobolectricTestRunner.class)
public class ScratchTest {
	@Test
	public void show() throws Exception {
		ChatServer server = new ChatServer();
		server.start(AppHost.freePort(20000));
		Activity registration = SignIn.startSignUp(server);
		AppHost.print(registration, System.out);
		SignIn.chooseCountry(registration, SignIn.COUNTRY);
		AppHost.print(registration, System.out);
		SignIn.type(registration, R.id.bt_edit_phone_number_field, "91234567");
		SignIn.tap(registration, R.id.continueBtn);
		AppHost.print(registration, System.out);
		System.out.println("POPUP " + AppHost.texts(SignIn.latestPopup()));
		android.view.View b = SignIn.latestPopup().findViewById(R.id.confirm_btn);
		int[] at = new int[2]; b.getLocationInWindow(at);
		System.out.println("ROOT " + b.getRootView() + " at " + at[0] + "," + at[1] + " vis " + SignIn.visiblePart(b) + " size " + b.getWidth() + "x" + b.getHeight() + " rootsize " + b.getRootView().getWidth() + "x" + b.getRootView().getHeight());
		SignIn.touchTap(b);
		System.out.println("SHOWING " + shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
		System.out.println("CODE " + server.smsCode("6591234567"));
		AppHost.print(registration, System.out);
		Intent next;
		while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
			System.out.println("STARTED " + next);
		}
	}
}
