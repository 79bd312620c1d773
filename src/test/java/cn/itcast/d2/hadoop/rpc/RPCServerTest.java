/*
 * Starts RPCServer and checks over Hadoop RPC that a Bizable proxy at version 10010 on port 9527
 * gets sysHello answered. Asking for version 10011 must fail with VersionMismatch.
 */
package cn.itcast.d2.hadoop.rpc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.net.InetSocketAddress;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.ipc.RPC;
import org.junit.Test;

public class RPCServerTest {

	@Test
	public void servesSysHelloToClientsOfItsVersionOnly() throws Exception {
		// main must return with the server still running, or the test would block here.
		RPCServer.main(null);
		InetSocketAddress addr=new InetSocketAddress("localhost", 9527);
		Bizable proxy=(Bizable) RPC.getProxy(Bizable.class, 10010L, addr, new Configuration());
		assertEquals("hello tom", proxy.sysHello("tom"));
		try {
			RPC.getProxy(Bizable.class, 10011L, addr, new Configuration());
			fail("another version was served");
		} catch (RPC.VersionMismatch e) {
		}
	}

}
