package com.zalsabex.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import Auth.Buddy.C2S.RequestUserInfo$Builder;
import Auth.Buddy.S2C.RequestUserInfoResult;
import Auth.Buddy.S2C.UserInfo;

import android.app.Activity;
import com.veltenex.ui.control.BBAvatarControl2;
import com.zalsabex.R;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubserver.ChatServer;
import stubserver.FileStore;

/**
 * A5, sign-up with Facebook: the sign-up profile step fills the nickname, gender and avatar from the
 * person's Facebook profile, which the Facebook SDK fetches from the Graph API (FacebookGraph). A
 * class of its own: the Graph stand-in sets the phone's HTTPS for the whole JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class FacebookSignUpJobsTest {

	private ChatServer server;
	private FileStore files;
	private FacebookGraph graph;

	@Before
	public void startServers() throws Exception {
		server = new ChatServer();
		server.start(AppHost.freePort(20300));
		files = new FileStore();
		files.start(AppHost.freePort(server.getPort() + 1));
		graph = FacebookGraph.start("100200301", "Gina Facebook", "female");
	}

	@After
	public void stopServers() {
		server.stop();
		files.stop();
		graph.stop();
	}

	@Test
	public void signUpWithFacebookTakesTheFacebookProfile() throws Exception {
		SignIn.pointAt(files);
		Activity registration = SignIn.toProfileStep(server, "91230007");
		SignIn.tap(registration, R.id.facebookBtn);
		FacebookLogin.logIn(registration, "100200301");
		BBAvatarControl2 avatar = (BBAvatarControl2) registration.findViewById(R.id.avatar_control);
		AppHost.settleUntil(() -> avatar.getAvatarId() > 1);
		SignIn.tap(registration, R.id.continueBtn);
		SignIn.laterToHome();

		ChatJobsTest.Peer hal = ChatJobsTest.Peer.register(server, "6591230008", "Hal", null);
		hal.send(109, new RequestUserInfo$Builder().Name("6591230007").RequestId(1).build());
		UserInfo gina = hal.next(112, RequestUserInfoResult.class).UserInfo;
		assertEquals("Gina Facebook", gina.Nickname);
		assertEquals(Integer.valueOf(1), gina.Gender);
		assertNotNull(files.file(gina.Icon + "-large"));
	}
}
