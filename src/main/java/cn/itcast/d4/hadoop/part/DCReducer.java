/*
 * Totals up and down payloads per key and emits one DataBean carrying both sums and an empty
 * string.
 */
package cn.itcast.d4.hadoop.part;

import java.io.IOException;

import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapreduce.Reducer;

public class DCReducer extends Reducer<Text, DataBean, Text, DataBean> {

	@Override
	protected void reduce(Text k2, Iterable<DataBean> v2s,
			Reducer<Text, DataBean, Text, DataBean>.Context context)
			throws IOException, InterruptedException {
		//对v2s遍历,上行流量的和统计  下行流量的和统计
		long upSum=0L;
		long downSum=0L;
		// For a key with beans (100,20) and (50,30), the loop ends with upSum 150 and downSum 50.
		for(DataBean bean:v2s){
			upSum+=bean.getUpPayLoad();
			downSum+=bean.getDownPayLoad();
		}
		//输出
		context.write(k2, new DataBean("", upSum, downSum));
	}

}
