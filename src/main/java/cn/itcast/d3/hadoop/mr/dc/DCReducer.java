/*
 * Adds up the up and down payloads of all values for a key into one DataBean.
 */
package cn.itcast.d3.hadoop.mr.dc;

import java.io.IOException;

import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapreduce.Reducer;

public class DCReducer extends Reducer<Text, DataBean, Text, DataBean> {
	@Override
	protected void reduce(Text k2, Iterable<DataBean> v2s,
			Reducer<Text, DataBean, Text, DataBean>.Context context)
			throws IOException, InterruptedException {
		long upSum=0L;
		long downSum=0L;
		
		for(DataBean bean:v2s){
			upSum+=bean.getUpPayLoad();
			downSum+=bean.getDownPayLoad();
		}
		// The output bean gets an empty string and the two totals, e.g. values (10,5) and (3,2)
		// give (13,7).
		context.write(k2, new DataBean("",upSum,downSum));
	}
}
