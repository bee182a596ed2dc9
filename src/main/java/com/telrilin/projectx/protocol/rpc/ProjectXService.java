/*
 * Client-side stubs for a remote service, with each operation split into a send method and a
 * matching receive method. A send increments the shared seqid counter and builds a message header
 * from the operation name, the byte 1 and that seqid. It then fills a per-operation Args struct
 * from its parameters, writes it to oprot and finishes with oprot.s().a(). A receive reads a reply
 * header from iprot and rejects it if it is of kind 3 or carries a different seqid. Otherwise it
 * decodes the per-operation Result struct, and then returns its success value, throws its
 * TProjectXException, or reports that neither was set.
 */
package com.telrilin.projectx.protocol.rpc;

import com.telrilin.projectx.protocol.action.Action;
import com.telrilin.projectx.protocol.common.TProjectXException;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;

/**
 * The main user service at the user path. Its argument and result structs are the top-level
 * *Args and *Result classes of this package.
 */
public final class ProjectXService {

  /**
   * Blocking client. Each send must be followed by its recv before the next send, because recv
   * accepts only the reply to the latest sequence id.
   */
  public static class Client implements org.apache.thrift.h {
    /**
     * The one protocol object serves as both iprot and oprot, so requests and replies share a
     * single stream. A reply is read from the same object the request was written to.
     */
    public Client(org.apache.thrift.protocol.g prot) {
      this.iprot = prot;
      this.oprot = prot;
    }

    protected org.apache.thrift.protocol.g iprot;
    protected org.apache.thrift.protocol.g oprot;
    /**
     * Starts at 0 and is pre-incremented by every send, so the first request carries 1. Receives
     * only read it. For example, after sendLogin and then sendPing, seqid is 2, and a reply
     * carrying 1 is rejected as out of sequence. Past Integer.MAX_VALUE the int wraps to a
     * negative value, and the equality check in the receives still compares like with like.
     */
    protected int seqid;

    public final void sendSignUp(String appId, Difficulty osType, String buildVersion) throws TException {
      // The operation name is a string literal, separate from the Java method name, so renaming a
      // method does not change what goes on the wire.
      oprot.a(new org.apache.thrift.protocol.f("signUp", (byte) 1, ++seqid));
      SignUpArgs args = new SignUpArgs();
      args.appId = appId;
      args.osType = osType;
      args.buildVersion = buildVersion;
      // Args are written after the header and before oprot.s().a(). Every send in this class keeps
      // that order.
      args.write(oprot);
      oprot.s().a();
    }

    /**
     * success here is a primitive boolean and cannot be null, so presence is judged from flag 0 of
     * __isset_vector rather than from a null check or hasSuccess().
     */
    public final boolean receiveSignUp() throws TProjectXException, TException {
      org.apache.thrift.protocol.f msg = iprot.d();
      // A reply of kind 3 is turned into a TApplicationException built from iprot and thrown at
      // once. The seqid comparison and the Result decoding never run on this path.
      if (msg.b == 3) {
        throw TApplicationException.a(iprot);
      }
      // Only equality with the latest seqid is accepted. A reply to any earlier send fails with
      // code 4, which is why each send must be paired with its receive before the next send.
      if (msg.c != seqid) {
        throw new TApplicationException(4, "signUp failed: out of sequence response");
      }
      SignUpResult result = new SignUpResult();
      result.a(iprot);
      // Success is tested before the exception field, so a Result carrying both yields the value
      // and the exception is ignored.
      if (result.__isset_vector[0]) {
        return result.success;
      }
      if (result.projectXException != null) {
        throw result.projectXException;
      }
      // Reached when the decoded Result has neither the success flag set nor a projectXException;
      // it is reported with code 5.
      throw new TApplicationException(5, "signUp failed: unknown result");
    }

    public final void sendLogin(String appId, boolean ignoreCache, int platform) throws TException {
      oprot.a(new org.apache.thrift.protocol.f("login", (byte) 1, ++seqid));
      LoginArgs args = new LoginArgs();
      args.appId = appId;
      args.ignoreCache = ignoreCache;
      args.platform = platform;
      // ignoreCache and platform are primitives, so they cannot signal absence by null. Flags 0
      // and 1 are set so both count as present, while appId gets no flag.
      args.__isset_vector[0] = true;
      args.__isset_vector[1] = true;
      args.write(oprot);
      oprot.s().a();
    }

    /**
     * success is an object here, so presence goes through hasSuccess(). This is unlike the flag
     * lookup used for the boolean and long results.
     */
    public final LoginResponse receiveLogin() throws TProjectXException, TException {
      org.apache.thrift.protocol.f msg = iprot.d();
      if (msg.b == 3) {
        throw TApplicationException.a(iprot);
      }
      if (msg.c != seqid) {
        throw new TApplicationException(4, "login failed: out of sequence response");
      }
      LoginResult result = new LoginResult();
      result.a(iprot);
      if (result.hasSuccess()) {
        return result.success;
      }
      if (result.projectXException != null) {
        throw result.projectXException;
      }
      throw new TApplicationException(5, "login failed: unknown result");
    }

    public final void sendSocialLogin(String appId, SocialAuthData authData, int limit) throws TException {
      oprot.a(new org.apache.thrift.protocol.f("socialLogin", (byte) 1, ++seqid));
      SocialLoginArgs args = new SocialLoginArgs();
      args.appId = appId;
      args.authData = authData;
      args.limit = limit;
      // Of the three arguments only limit is primitive, and it is the only one flagged. authData
      // and appId are plain assignments.
      args.__isset_vector[0] = true;
      args.write(oprot);
      oprot.s().a();
    }

    public final SocialLoginResponse receiveSocialLogin() throws TProjectXException, TException {
      org.apache.thrift.protocol.f msg = iprot.d();
      if (msg.b == 3) {
        throw TApplicationException.a(iprot);
      }
      if (msg.c != seqid) {
        throw new TApplicationException(4, "socialLogin failed: out of sequence response");
      }
      SocialLoginResult result = new SocialLoginResult();
      result.a(iprot);
      if (result.hasSuccess()) {
        return result.success;
      }
      if (result.projectXException != null) {
        throw result.projectXException;
      }
      throw new TApplicationException(5, "socialLogin failed: unknown result");
    }

    public final void sendManualMerge(String appId, String mergeCode) throws TException {
      oprot.a(new org.apache.thrift.protocol.f("manualMerge", (byte) 1, ++seqid));
      ManualMergeArgs args = new ManualMergeArgs();
      args.appId = appId;
      args.mergeCode = mergeCode;
      args.write(oprot);
      oprot.s().a();
    }

    /**
     * The operation returns nothing, so there is no success branch and no code-5 error. The method
     * returns normally whenever the decoded Result has no projectXException, even if the reply
     * body is otherwise empty.
     */
    public final void receiveManualMerge() throws TProjectXException, TException {
      org.apache.thrift.protocol.f msg = iprot.d();
      if (msg.b == 3) {
        throw TApplicationException.a(iprot);
      }
      if (msg.c != seqid) {
        throw new TApplicationException(4, "manualMerge failed: out of sequence response");
      }
      ManualMergeResult result = new ManualMergeResult();
      result.a(iprot);
      if (result.projectXException != null) {
        throw result.projectXException;
      }
    }

    /**
     * Same shape as sendManualMerge plus an authData struct. No flags are touched because every
     * argument is a reference type.
     */
    public final void sendSocialManualMerge(String appId, String mergeCode, SocialAuthData authData) throws TException {
      oprot.a(new org.apache.thrift.protocol.f("socialManualMerge", (byte) 1, ++seqid));
      SocialManualMergeArgs args = new SocialManualMergeArgs();
      args.appId = appId;
      args.mergeCode = mergeCode;
      args.authData = authData;
      args.write(oprot);
      oprot.s().a();
    }

    public final void receiveSocialManualMerge() throws TProjectXException, TException {
      org.apache.thrift.protocol.f msg = iprot.d();
      if (msg.b == 3) {
        throw TApplicationException.a(iprot);
      }
      if (msg.c != seqid) {
        throw new TApplicationException(4, "socialManualMerge failed: out of sequence response");
      }
      SocialManualMergeResult result = new SocialManualMergeResult();
      result.a(iprot);
      if (result.projectXException != null) {
        throw result.projectXException;
      }
    }

    /**
     * args.actions holds the caller's list itself. Because args.write runs before this method
     * returns, changes the caller makes to the list afterwards do not affect this request.
     */
    public final void sendValidateActions(String appId, ArrayList<Action> actions) throws TException {
      oprot.a(new org.apache.thrift.protocol.f("validateActions", (byte) 1, ++seqid));
      ValidateActionsArgs args = new ValidateActionsArgs();
      args.appId = appId;
      args.actions = actions;
      args.write(oprot);
      oprot.s().a();
    }

    /**
     * Same checks as receiveLogin. A Priority is returned only when hasSuccess() is true,
     * otherwise the exception or the code-5 error follows.
     */
    public final Priority recvValidateActions() throws TProjectXException, TException {
      org.apache.thrift.protocol.f msg = iprot.d();
      if (msg.b == 3) {
        throw TApplicationException.a(iprot);
      }
      if (msg.c != seqid) {
        throw new TApplicationException(4, "validateActions failed: out of sequence response");
      }
      ValidateActionsResult result = new ValidateActionsResult();
      result.a(iprot);
      if (result.hasSuccess()) {
        return result.success;
      }
      if (result.projectXException != null) {
        throw result.projectXException;
      }
      throw new TApplicationException(5, "validateActions failed: unknown result");
    }

    public final void sendGetValidationState(String appId) throws TException {
      oprot.a(new org.apache.thrift.protocol.f("getValidationState", (byte) 1, ++seqid));
      GetValidationStateArgs args = new GetValidationStateArgs();
      args.appId = appId;
      args.write(oprot);
      oprot.s().a();
    }

    /**
     * Mirrors recvValidateActions, including its Priority result type, but answers the single
     * appId argument sent by sendGetValidationState.
     */
    public final Priority recvGetValidationState() throws TProjectXException, TException {
      org.apache.thrift.protocol.f msg = iprot.d();
      if (msg.b == 3) {
        throw TApplicationException.a(iprot);
      }
      if (msg.c != seqid) {
        throw new TApplicationException(4, "getValidationState failed: out of sequence response");
      }
      GetValidationStateResult result = new GetValidationStateResult();
      result.a(iprot);
      if (result.hasSuccess()) {
        return result.success;
      }
      if (result.projectXException != null) {
        throw result.projectXException;
      }
      throw new TApplicationException(5, "getValidationState failed: unknown result");
    }

    public final void sendPing(String appId) throws TException {
      oprot.a(new org.apache.thrift.protocol.f("ping", (byte) 1, ++seqid));
      PingArgs args = new PingArgs();
      args.appId = appId;
      args.write(oprot);
      oprot.s().a();
    }

    public final long recvPing() throws TProjectXException, TException {
      org.apache.thrift.protocol.f msg = iprot.d();
      if (msg.b == 3) {
        throw TApplicationException.a(iprot);
      }
      if (msg.c != seqid) {
        throw new TApplicationException(4, "ping failed: out of sequence response");
      }
      PingResult result = new PingResult();
      result.a(iprot);
      // success is a primitive long, so presence is read from flag 0. A set value of 0 is still
      // returned as a real result rather than treated as missing.
      if (result.__isset_vector[0]) {
        return result.success;
      }
      if (result.projectXException != null) {
        throw result.projectXException;
      }
      throw new TApplicationException(5, "ping failed: unknown result");
    }

    /**
     * The operation takes no parameters, yet an empty GlobalStatArgs is still written between the
     * header and oprot.s().a(), keeping the same request layout as the other calls.
     */
    public final void sendGlobalStat() throws TException {
      oprot.a(new org.apache.thrift.protocol.f("globalStat", (byte) 1, ++seqid));
      GlobalStatArgs args = new GlobalStatArgs();
      args.write(oprot);
      oprot.s().a();
    }

    public final GlobalStatPack recvGlobalStat() throws TProjectXException, TException {
      org.apache.thrift.protocol.f msg = iprot.d();
      if (msg.b == 3) {
        throw TApplicationException.a(iprot);
      }
      if (msg.c != seqid) {
        throw new TApplicationException(4, "globalStat failed: out of sequence response");
      }
      GlobalStatResult result = new GlobalStatResult();
      result.a(iprot);
      if (result.hasSuccess()) {
        return result.success;
      }
      if (result.projectXException != null) {
        throw result.projectXException;
      }
      throw new TApplicationException(5, "globalStat failed: unknown result");
    }

    public final void sendGetProfileData(String appId, long playerLevelTimestamp) throws TException {
      oprot.a(new org.apache.thrift.protocol.f("getProfileData", (byte) 1, ++seqid));
      GetProfileDataArgs args = new GetProfileDataArgs();
      args.appId = appId;
      args.playerLevelTimestamp = playerLevelTimestamp;
      // playerLevelTimestamp is a primitive long and is flagged so that it counts as present even
      // when the caller passes 0.
      args.__isset_vector[0] = true;
      args.write(oprot);
      oprot.s().a();
    }

    public final ProfileData recvGetProfileData() throws TProjectXException, TException {
      org.apache.thrift.protocol.f msg = iprot.d();
      if (msg.b == 3) {
        throw TApplicationException.a(iprot);
      }
      if (msg.c != seqid) {
        throw new TApplicationException(4, "getProfileData failed: out of sequence response");
      }
      GetProfileDataResult result = new GetProfileDataResult();
      result.a(iprot);
      if (result.hasSuccess()) {
        return result.success;
      }
      if (result.projectXException != null) {
        throw result.projectXException;
      }
      throw new TApplicationException(5, "getProfileData failed: unknown result");
    }

    public final void sendRestoreSession(String appId) throws TException {
      oprot.a(new org.apache.thrift.protocol.f("restoreSession", (byte) 1, ++seqid));
      RestoreSessionArgs args = new RestoreSessionArgs();
      args.appId = appId;
      args.write(oprot);
      oprot.s().a();
    }

    /**
     * Void result: success is signalled only by the absence of projectXException after decoding,
     * the same pattern as the merge calls.
     */
    public final void recvRestoreSession() throws TProjectXException, TException {
      org.apache.thrift.protocol.f msg = iprot.d();
      if (msg.b == 3) {
        throw TApplicationException.a(iprot);
      }
      if (msg.c != seqid) {
        throw new TApplicationException(4, "restoreSession failed: out of sequence response");
      }
      RestoreSessionResult result = new RestoreSessionResult();
      result.a(iprot);
      if (result.projectXException != null) {
        throw result.projectXException;
      }
    }

    public final void sendUpdatePushDeviceToken(String appId, String token) throws TException {
      oprot.a(new org.apache.thrift.protocol.f("updatePushDeviceToken", (byte) 1, ++seqid));
      UpdatePushDeviceTokenArgs args = new UpdatePushDeviceTokenArgs();
      args.appId = appId;
      args.token = token;
      args.write(oprot);
      oprot.s().a();
    }

    /**
     * Like the other void receives, this has no unknown-result error. A reply whose Result has no
     * exception is taken as success.
     */
    public final void recvUpdatePushDeviceToken() throws TProjectXException, TException {
      org.apache.thrift.protocol.f msg = iprot.d();
      if (msg.b == 3) {
        throw TApplicationException.a(iprot);
      }
      if (msg.c != seqid) {
        throw new TApplicationException(4, "updatePushDeviceToken failed: out of sequence response");
      }
      UpdatePushDeviceTokenResult result = new UpdatePushDeviceTokenResult();
      result.a(iprot);
      if (result.projectXException != null) {
        throw result.projectXException;
      }
    }

    public final void sendUpdateCountryCode(String appId, String countryCode) throws TException {
      oprot.a(new org.apache.thrift.protocol.f("updateCountryCode", (byte) 1, ++seqid));
      UpdateCountryCodeArgs args = new UpdateCountryCodeArgs();
      args.appId = appId;
      args.countryCode = countryCode;
      args.write(oprot);
      oprot.s().a();
    }

    public final void recvUpdateCountryCode() throws TProjectXException, TException {
      org.apache.thrift.protocol.f msg = iprot.d();
      if (msg.b == 3) {
        throw TApplicationException.a(iprot);
      }
      if (msg.c != seqid) {
        throw new TApplicationException(4, "updateCountryCode failed: out of sequence response");
      }
      UpdateCountryCodeResult result = new UpdateCountryCodeResult();
      result.a(iprot);
      if (result.projectXException != null) {
        throw result.projectXException;
      }
    }

    public final void sendUpdateBuildVersion(String appId, String buildVersion) throws TException {
      oprot.a(new org.apache.thrift.protocol.f("updateBuildVersion", (byte) 1, ++seqid));
      UpdateBuildVersionArgs args = new UpdateBuildVersionArgs();
      args.appId = appId;
      args.buildVersion = buildVersion;
      args.write(oprot);
      oprot.s().a();
    }

    /**
     * The checks run in a fixed order: kind 3 first, then seqid, then the decoded exception. An
     * out-of-sequence reply is rejected before its Result is read at all.
     */
    public final void recvUpdateBuildVersion() throws TProjectXException, TException {
      org.apache.thrift.protocol.f msg = iprot.d();
      if (msg.b == 3) {
        throw TApplicationException.a(iprot);
      }
      if (msg.c != seqid) {
        throw new TApplicationException(4, "updateBuildVersion failed: out of sequence response");
      }
      UpdateBuildVersionResult result = new UpdateBuildVersionResult();
      result.a(iprot);
      if (result.projectXException != null) {
        throw result.projectXException;
      }
    }

    public final void sendSetLanguage(String appId, ChapterStatus language) throws TException {
      oprot.a(new org.apache.thrift.protocol.f("setLanguage", (byte) 1, ++seqid));
      SetLanguageArgs args = new SetLanguageArgs();
      args.appId = appId;
      args.language = language;
      args.write(oprot);
      oprot.s().a();
    }

    public final void recvSetLanguage() throws TProjectXException, TException {
      org.apache.thrift.protocol.f msg = iprot.d();
      if (msg.b == 3) {
        throw TApplicationException.a(iprot);
      }
      if (msg.c != seqid) {
        throw new TApplicationException(4, "setLanguage failed: out of sequence response");
      }
      SetLanguageResult result = new SetLanguageResult();
      result.a(iprot);
      if (result.projectXException != null) {
        throw result.projectXException;
      }
    }

    /**
     * The two primitive arguments here are timestamp and memory, and flags 0 and 1 are set for
     * them. osType, stackTrace and crashInfo are reference values and are assigned without flags.
     */
    public final void sendSaveStackTrace(String appId, long timestamp, Difficulty osType, String stackTrace, int memory, String crashInfo) throws TException {
      oprot.a(new org.apache.thrift.protocol.f("saveStackTrace", (byte) 1, ++seqid));
      SaveStackTraceArgs args = new SaveStackTraceArgs();
      args.appId = appId;
      args.timestamp = timestamp;
      args.osType = osType;
      args.stackTrace = stackTrace;
      args.memory = memory;
      args.crashInfo = crashInfo;
      args.__isset_vector[0] = true;
      args.__isset_vector[1] = true;
      args.write(oprot);
      oprot.s().a();
    }

    public final void recvSaveStackTrace() throws TProjectXException, TException {
      org.apache.thrift.protocol.f msg = iprot.d();
      if (msg.b == 3) {
        throw TApplicationException.a(iprot);
      }
      if (msg.c != seqid) {
        throw new TApplicationException(4, "saveStackTrace failed: out of sequence response");
      }
      SaveStackTraceResult result = new SaveStackTraceResult();
      result.a(iprot);
      if (result.projectXException != null) {
        throw result.projectXException;
      }
    }

    /**
     * The caller's map is assigned by reference and written immediately, so it must not be changed
     * by another thread while this call runs.
     */
    public final void sendSaveUserPrefs(String appId, HashMap<String, String> userPrefs) throws TException {
      oprot.a(new org.apache.thrift.protocol.f("saveUserPrefs", (byte) 1, ++seqid));
      SaveUserPrefsArgs args = new SaveUserPrefsArgs();
      args.appId = appId;
      args.userPrefs = userPrefs;
      args.write(oprot);
      oprot.s().a();
    }

    /**
     * Last receive of the client, with the same void-result handling as the other update and save
     * calls: it returns normally unless projectXException is present.
     */
    public final void recvSaveUserPrefs() throws TProjectXException, TException {
      org.apache.thrift.protocol.f msg = iprot.d();
      if (msg.b == 3) {
        throw TApplicationException.a(iprot);
      }
      if (msg.c != seqid) {
        throw new TApplicationException(4, "saveUserPrefs failed: out of sequence response");
      }
      SaveUserPrefsResult result = new SaveUserPrefsResult();
      result.a(iprot);
      if (result.projectXException != null) {
        throw result.projectXException;
      }
    }
  }
}
