/*
 * Server-side implementation of Bizable: sysHello prints a line on each call and returns a
 * greeting, and the reported protocol version is fixed.
 */
package cn.itcast.d2.hadoop.rpc;

import java.io.IOException;

public class Biz implements Bizable {

	@Override
	public String sysHello(String name) {
		System.out.println("method invoked !");
		return "hello " + name;
	}

	@Override
	public long getProtocolVersion(String protocol, long clientVersion)
			throws IOException {
		return 10010L;
	}

}
