/*
 * Carries one phone's traffic between map and reduce as a Hadoop Writable. write and readFields
 * move the number, then the up count, then the down count. toString gives only the two counts
 * because the output key already holds the number.
 */
package cn.itcast.d3.hadoop.mr.dc;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.apache.hadoop.io.Writable;

/**
 * Up and down traffic of one phone; written out as "up<TAB>down" after the key.
 */
public class DataBean implements Writable {

	private String telNo;
	private long upPayLoad;
	private long downPayLoad;

	public DataBean() {
	}

	public DataBean(String telNo, long upPayLoad, long downPayLoad) {
		this.telNo=telNo;
		this.upPayLoad=upPayLoad;
		this.downPayLoad=downPayLoad;
	}

	@Override
	public void write(DataOutput out) throws IOException {
		out.writeUTF(telNo);
		out.writeLong(upPayLoad);
		out.writeLong(downPayLoad);
	}

	@Override
	public void readFields(DataInput in) throws IOException {
		// These reads must follow the order write uses, or the counts land in the wrong fields.
		telNo=in.readUTF();
		upPayLoad=in.readLong();
		downPayLoad=in.readLong();
	}

	@Override
	public String toString() {
		return upPayLoad + "\t" + downPayLoad;
	}

	public long getUpPayLoad() {
		return upPayLoad;
	}

	public long getDownPayLoad() {
		return downPayLoad;
	}

}
