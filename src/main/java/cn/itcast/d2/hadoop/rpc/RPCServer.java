/*
 * Publishes a Biz instance over Hadoop RPC on localhost port 9527 and starts serving calls.
 */
package cn.itcast.d2.hadoop.rpc;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.ipc.RPC;

public class RPCServer {

	public static void main(String[] args) throws Exception {
		RPC.Server server=RPC.getServer(new Biz(), "localhost", 9527, new Configuration());
		server.start();
	}

}
