/*
 * Runs the user-service client against a GameServer created with port argument 0 before each test
 * and stopped after it, with the address always taken from server.url(). The rename helper builds
 * a one-action batch that the tests send through validateActions. Its effects are then read back
 * through getProfileData and through the social login call, getFriends. The last test aims a
 * SyncClient at the same user path to see how the server answers a call that service does not
 * have.
 */
package com.telrilin.projectx.network.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.telrilin.projectx.protocol.action.Action;
import com.telrilin.projectx.protocol.action.ActionData;
import com.telrilin.projectx.protocol.action.ActionType2;
import com.telrilin.projectx.protocol.action.ChangeGenderOperation;
import com.telrilin.projectx.protocol.action.ChangeNameOperation;
import com.telrilin.projectx.protocol.action.CustomizationAction;
import com.telrilin.projectx.protocol.action.Operation;
import com.telrilin.projectx.protocol.action.OperationData;
import com.telrilin.projectx.protocol.action.OperationType2;
import com.telrilin.projectx.protocol.customization.Gender;
import com.telrilin.projectx.protocol.rpc.Difficulty;
import com.telrilin.projectx.protocol.rpc.Priority;
import com.telrilin.projectx.protocol.rpc.ProfileData;
import com.telrilin.projectx.protocol.rpc.ResultCode;
import com.telrilin.projectx.protocol.rpc.SocialAuthData;
import com.telrilin.projectx.protocol.rpc.SocialLoginResponse;
import com.telrilin.projectx.server.GameServer;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.thrift.TApplicationException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The game's clients against the server stand-in on loopback. */
public class GameServerTest {
	private GameServer server;
	private UserClient user;

	@Before
	public void start() throws Exception {
		server = new GameServer(0);
		// The user service sits under the "user/" path of the server URL; the SyncClient in the
		// last test uses the same path on purpose.
		user = new UserClient(new HttpTransport(), server.url() + "user/", 2000, 2000);
	}

	@After
	public void stop() {
		// Each test gets its own server from the @Before method, so stopping here lets the next
		// one start afresh.
		server.stop();
	}

	/**
	 * Builds a batch of one action at index 7 with two operations, a name change and then a change
	 * to FEMALE; the first test expects that 7 back as lastActionIndex.
	 */
	private static ArrayList<Action> rename(String name) {
		Action action = new Action();
		action.index = 7;
		action.isSetFlags[0] = true;
		action.type = ActionType2.VALUE_4;
		action.data = new ActionData();
		action.data.customizationChange = new CustomizationAction(3);
		OperationData named = new OperationData();
		named.changeNameOperation = new ChangeNameOperation(name);
		OperationData gender = new OperationData();
		gender.changeGenderOperation = new ChangeGenderOperation(Gender.FEMALE);
		action.operations = new ArrayList<Operation>();
		// The operations keep list order: the name change first, then the gender change.
		action.operations.add(new Operation(OperationType2.valueTwo, named));
		action.operations.add(new Operation(OperationType2.valueThree, gender));
		ArrayList<Action> batch = new ArrayList<Action>();
		batch.add(action);
		return batch;
	}

	@Test
	public void nameAndPrefsSetAfterSignUpComeBackInTheProfile() throws Exception {
		// The first login for app-1 returns true; the last line of the test shows a repeat login
		// for the same id then returns false.
		assertTrue(user.login("app-1", Difficulty.CODE_1, "1.12.6"));
		// Priority.CODE_0 is the answer expected for the accepted batch.
		assertEquals(Priority.CODE_0, user.validateActions("app-1", rename("Holmes")));
		HashMap<String, String> prefs = new HashMap<String, String>();
		prefs.put("music", "off");
		user.saveUserPrefs("app-1", prefs);

		// The profile must reflect every call above: the name and gender from the two operations,
		// the saved prefs map and the action index 7.
		ProfileData profile = user.getProfileData("app-1", 1L);

		assertEquals("Holmes", profile.customization.name);
		assertEquals(Gender.FEMALE, profile.customization.gender);
		assertEquals(prefs, profile.profilePrefs);
		assertEquals(7L, profile.lastActionIndex);
		assertFalse(user.login("app-1", Difficulty.CODE_1, "1.12.6"));
	}

	@Test
	public void secondDeviceOnTheSameSocialAccountIsOfferedTheMergeAndJoinsIt() throws Exception {
		SocialAuthData auth = new SocialAuthData(ResultCode.CODE_1, Difficulty.CODE_1, "token");
		// Only app-1 is renamed, so a name later read under app-2 can only have come from app-1's
		// profile.
		user.validateActions("app-1", rename("Watson"));
		// The same auth data is sent under two app ids: the first call has no merge data, and the
		// second is offered app-1 as the account to merge with.
		SocialLoginResponse first = user.getFriends("app-1", auth, 10);
		SocialLoginResponse second = user.getFriends("app-2", auth, 10);

		assertFalse(first.hasMergeData());
		assertEquals("app-1", second.mergeData.otherAppId);
		// setName is passed the other app id from the merge data; the next read shows app-2 now
		// returns app-1's name.
		user.setName("app-2", second.mergeData.otherAppId);
		assertEquals("Watson", user.getProfileData("app-2", 1L).customization.name);
	}

	@Test
	public void callTheServiceDoesNotHaveIsAnsweredUnknownMethod() throws Exception {
		try {
			// getServerTime belongs to the sync service, and here it is sent to the user path,
			// which does not implement it.
			new SyncClient(new HttpTransport(), server.url() + "user/", 2000, 2000).getServerTime();
			fail();
		} catch (TApplicationException e) {
			// Type 1 is Thrift's TApplicationException.UNKNOWN_METHOD.
			assertEquals(1, e.getType());
		}
	}
}
