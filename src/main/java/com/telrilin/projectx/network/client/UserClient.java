/*
 * Wraps ProjectXService.Client with one blocking method per remote call. Each method sends its
 * arguments and then reads the reply on the same client. Void methods still read the reply, so
 * server errors arrive as exceptions and the next call starts in step. The remote call each method
 * makes is the one in its send line; for example, login sends SignUp and getProfile sends Login.
 */
package com.telrilin.projectx.network.client;

import com.telrilin.projectx.protocol.action.Action;
import com.telrilin.projectx.protocol.common.TProjectXException;
import com.telrilin.projectx.protocol.rpc.ChapterStatus;
import com.telrilin.projectx.protocol.rpc.Difficulty;
import com.telrilin.projectx.protocol.rpc.GlobalStatPack;
import com.telrilin.projectx.protocol.rpc.LoginResponse;
import com.telrilin.projectx.protocol.rpc.Priority;
import com.telrilin.projectx.protocol.rpc.ProfileData;
import com.telrilin.projectx.protocol.rpc.ProjectXService;
import com.telrilin.projectx.protocol.rpc.SocialAuthData;
import com.telrilin.projectx.protocol.rpc.SocialLoginResponse;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.thrift.TException;

public final class UserClient extends HttpThriftService<ProjectXService.Client> {
	public UserClient(HttpTransportConfig providingFactory, String url, Integer connectTimeout, Integer readTimeout) {
		initHttpClient(ProjectXService.Client.class, providingFactory, url, connectTimeout, readTimeout);
	}

	public boolean login(String auth, Difficulty language, String buildVersion)
	    throws TProjectXException, TException {
		// Sends SignUp with the auth string, a Difficulty value and the build version, and returns
		// the boolean reply.
		client.sendSignUp(auth, language, buildVersion);
		return client.receiveSignUp();
	}

	public LoginResponse getProfile(String id, boolean ignoreCache, int platform)
	    throws TProjectXException, TException {
		// Issues the Login call with the id, the ignoreCache flag and the platform int, and
		// returns the LoginResponse.
		client.sendLogin(id, ignoreCache, platform);
		return client.receiveLogin();
	}

	public SocialLoginResponse getFriends(String socialNetworkId, SocialAuthData authData,
	                                      int limit) throws TProjectXException, TException {
		// Issues SocialLogin with the network id, auth data and limit, and returns a
		// SocialLoginResponse.
		client.sendSocialLogin(socialNetworkId, authData, limit);
		return client.receiveSocialLogin();
	}

	public void setName(String id, String continueBuy)
	    throws TProjectXException, TException {
		// Issues ManualMerge with id and continueBuy. The reply carries no value but must still be
		// read before the next call.
		client.sendManualMerge(id, continueBuy);
		client.receiveManualMerge();
	}

	public void mergeSocial(String id, String identify, SocialAuthData auth)
	    throws TProjectXException, TException {
		client.sendSocialManualMerge(id, identify, auth);
		client.receiveSocialManualMerge();
	}

	public Priority validateActions(String id, ArrayList<Action> actions)
	    throws TProjectXException, TException {
		// The actions list is sent as given, and the Priority comes back from the server for that
		// batch.
		client.sendValidateActions(id, actions);
		return client.recvValidateActions();
	}

	public Priority getValidationState(String id) throws TProjectXException, TException {
		client.sendGetValidationState(id);
		return client.recvGetValidationState();
	}

	public long getBalance(String id) throws TProjectXException, TException {
		// Issues Ping and returns the long from its reply.
		client.sendPing(id);
		return client.recvPing();
	}

	public GlobalStatPack getSession() throws TProjectXException, TException {
		// Takes no id; it issues GlobalStat and returns the GlobalStatPack.
		client.sendGlobalStat();
		return client.recvGlobalStat();
	}

	public ProfileData getProfileData(String id, long playerLevelTimestamp)
	    throws TProjectXException, TException {
		// playerLevelTimestamp goes to the server unchanged, alongside the id, in GetProfileData.
		client.sendGetProfileData(id, playerLevelTimestamp);
		return client.recvGetProfileData();
	}

	public void restoreSession(String id) throws TProjectXException, TException {
		client.sendRestoreSession(id);
		client.recvRestoreSession();
	}

	public void updatePushDeviceToken(String id, String name)
	    throws TProjectXException, TException {
		client.sendUpdatePushDeviceToken(id, name);
		client.recvUpdatePushDeviceToken();
	}

	public void updateCountryCode(String id, String code)
	    throws TProjectXException, TException {
		client.sendUpdateCountryCode(id, code);
		client.recvUpdateCountryCode();
	}

	public void updateBuildVersion(String id, String fileVersion)
	    throws TProjectXException, TException {
		client.sendUpdateBuildVersion(id, fileVersion);
		client.recvUpdateBuildVersion();
	}

	public void setLanguage(String id, ChapterStatus language)
	    throws TProjectXException, TException {
		client.sendSetLanguage(id, language);
		client.recvSetLanguage();
	}

	public void saveStackTrace(String id, long timestamp, Difficulty chapter, String trace,
	                           int memory, String crashInfo) throws TProjectXException, TException {
		// All six crash values go out in one SaveStackTrace request, and the chapter argument is a
		// Difficulty.
		client.sendSaveStackTrace(id, timestamp, chapter, trace, memory, crashInfo);
		client.recvSaveStackTrace();
	}

	public void saveUserPrefs(String id, HashMap<String, String> userPrefs)
	    throws TProjectXException, TException {
		// userPrefs is sent whole, as a HashMap, in one SaveUserPrefs call.
		client.sendSaveUserPrefs(id, userPrefs);
		client.recvSaveUserPrefs();
	}

}
