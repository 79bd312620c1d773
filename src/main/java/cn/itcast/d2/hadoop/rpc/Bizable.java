/*
 * Protocol whose methods RPC clients call remotely; VersionedProtocol adds version reporting.
 */
package cn.itcast.d2.hadoop.rpc;

import org.apache.hadoop.ipc.VersionedProtocol;

public interface Bizable extends VersionedProtocol {
	//期望被客户端远程调用
	public String sysHello(String name);

}
