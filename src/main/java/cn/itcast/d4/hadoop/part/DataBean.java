package cn.itcast.d4.hadoop.part;

/**
 * The same bean as day 3's, in this package for DCReducer and AreaPartitioner.
 */
public class DataBean extends cn.itcast.d3.hadoop.mr.dc.DataBean {

	public DataBean() {
	}

	public DataBean(String telNo, long upPayLoad, long downPayLoad) {
		super(telNo, upPayLoad, downPayLoad);
	}

}
