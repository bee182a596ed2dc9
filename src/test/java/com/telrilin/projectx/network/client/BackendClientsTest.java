/*
 * Runs UserClient and SyncClient over real HTTP against an in-process server that decodes each
 * Thrift call and builds the reply from the call's own arguments. getTime gets a fixed time, and
 * ping gets its appId's length or, for an empty appId, an error. Any other call is read as
 * ValidateActionsArgs and answered with its action count. Fields record what the last request
 * carried, and seqShift lets a test make the reply's sequence id wrong.
 */
package com.telrilin.projectx.network.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpServer;
import com.telrilin.projectx.protocol.action.Action;
import com.telrilin.projectx.protocol.action.ActionData;
import com.telrilin.projectx.protocol.action.ActionType2;
import com.telrilin.projectx.protocol.action.ChangeNameOperation;
import com.telrilin.projectx.protocol.action.FinishMissionAction;
import com.telrilin.projectx.protocol.action.Operation;
import com.telrilin.projectx.protocol.action.OperationData;
import com.telrilin.projectx.protocol.action.OperationType2;
import com.telrilin.projectx.protocol.common.TProjectXException;
import com.telrilin.projectx.protocol.rpc.PingArgs;
import com.telrilin.projectx.protocol.rpc.Priority;
import com.telrilin.projectx.protocol.rpc.ValidateActionsArgs;

import java.net.InetSocketAddress;
import java.util.ArrayList;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TMemoryBuffer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The backend clients over HTTP on loopback, against a server that answers from what each request carries. */
public class BackendClientsTest {
	private HttpServer server;
	private UserClient client;
	private String generation;
	/**
	 * Set on the server's handler thread for each call that is neither getTime nor ping, and read
	 * by the test after its call returns.
	 */
	private ValidateActionsArgs received;
	private int seqShift;
	private String base;

	@Before
	public void start() throws Exception {
		// Port 0 lets the system pick a free port; the base URL reads it back once the server has
		// started.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			generation = exchange.getRequestHeaders().getFirst("Protocol-Generation");
			try {
				TMemoryBuffer in = new TMemoryBuffer();
				in.reset(exchange.getRequestBody().readAllBytes());
				TProtocol request = new org.apache.thrift.protocol.b.a().a(in);
				TMessage call = request.readMessageBegin();
				TMemoryBuffer out = new TMemoryBuffer();
				TProtocol reply = new org.apache.thrift.protocol.b.a().a(out);
				// Message type 2 is a Thrift reply. Its sequence id echoes the call's plus
				// seqShift, which stays 0 unless a test sets it.
				reply.writeMessageBegin(new TMessage(call.name, (byte) 2, call.seqid + seqShift));
				reply.a();
				if (call.name.equals("getTime")) {
					request.readStructBegin();
					request.readFieldBegin();
					reply.writeFieldBegin(new TField("success", (byte) 10, (short) 0));
					reply.a(1234567L);
				} else if (call.name.equals("ping")) {
					PingArgs args = new PingArgs();
					args.a(request);
					// An empty appId yields a declared exception in field 1 with code 7 instead of
					// a success value.
					if (args.appId.isEmpty()) {
						// field 1: TProjectXException(code 7)
						reply.writeFieldBegin(new TField("projectXException", (byte) 12, (short) 1));
						reply.a();
						reply.writeFieldBegin(new TField("code", (byte) 8, (short) 1));
						reply.a(7);
						reply.writeFieldStop();
						reply.writeStructEnd();
					} else {
						reply.writeFieldBegin(new TField("success", (byte) 10, (short) 0));
						// The success value is the appId's length, so "abcde" gives 5.
						reply.a((long) args.appId.length());
					}
				} else {
					received = new ValidateActionsArgs();
					received.a(request);
					// Type 8 is an i32 holding the number of actions received, which is 1 for the
					// test's batch.
					reply.writeFieldBegin(new TField("success", (byte) 8, (short) 0));
					reply.a(received.actions.size());
				}
				reply.writeFieldStop();
				reply.writeStructEnd();
				byte[] body = out.getArray();
				exchange.sendResponseHeaders(200, body.length);
				exchange.getResponseBody().write(body);
			} catch (Exception e) {
				// Any failure to decode or answer becomes a bare 500 with no response body.
				exchange.sendResponseHeaders(500, -1);
			}
			exchange.close();
		});
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
		// The context "/" matches every path, so the user/ and sync/ prefixes reach the same
		// handler.
		client = new UserClient(new HttpTransport(), base + "user/", 2000, 2000);
	}

	@After
	public void stop() {
		server.stop(0);
	}

	@Test
	public void callGoesOutOverHttpAndItsReplyIsRead() throws Exception {
		assertEquals(5L, client.getBalance("abcde"));
		// The handler saved the Protocol-Generation header the client sent with this call.
		assertEquals("15.0", generation);
	}

	@Test
	public void syncServiceReportsServerTime() throws Exception {
		assertEquals(1234567L, new SyncClient(new HttpTransport(), base + "sync/", null, null).getServerTime());
	}

	@Test
	public void actionBatchArrivesAsSent() throws Exception {
		Action finish = new Action();
		finish.index = 4;
		finish.isSetFlags[0] = true;
		finish.type = ActionType2.VALUE_3;
		finish.data = new ActionData();
		finish.data.finishMission = new FinishMissionAction("m1", true, 12, 3);
		OperationData rename = new OperationData();
		rename.changeNameOperation = new ChangeNameOperation("Holmes");
		finish.operations = new ArrayList<Operation>();
		finish.operations.add(new Operation(OperationType2.valueTwo, rename));
		ArrayList<Action> batch = new ArrayList<Action>();
		batch.add(finish);

		Priority result = client.validateActions("app", batch);

		// Comparing against the arguments the server decoded shows the action, its mission data
		// and its rename operation all survive encoding.
		assertEquals(batch, received.actions);
		assertEquals(Priority.CODE_1, result);
	}

	@Test
	public void serverErrorIsThrownAsItsException() throws Exception {
		try {
			client.getBalance("");
			fail();
		} catch (TProjectXException e) {
			assertEquals(7, e.code);
		}
	}

	@Test
	public void replyToAnotherCallIsRejected() throws Exception {
		seqShift = 1;
		try {
			client.getBalance("abc");
			fail();
		} catch (TApplicationException e) {
			// Type 4 is Thrift's bad sequence id; the reply's id is one more than the call's
			// because seqShift is 1.
			assertEquals(4, e.getType());
		}
	}
}
