/*
 * Sends each record to a reducer chosen by the first seven characters of its key, looked up in a
 * fixed prefix table.
 */
package cn.itcast.d4.hadoop.part;

import java.util.HashMap;
import java.util.Map;

import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapreduce.Partitioner;

public class AreaPartitioner extends Partitioner<Text, DataBean> {
	private static Map<String,Integer> areaMap=new HashMap<String, Integer>();
	static{
		areaMap.put("1392625", 1);
		areaMap.put("1356043", 2);
		areaMap.put("1366057", 3);
	}
	@Override
	public int getPartition(Text key, DataBean value, int numPartitions) {
		String phone=key.toString();
		String sub_phone=phone.substring(0, 7);
		Integer areaCode=areaMap.get(sub_phone);
		// Unknown prefixes go to partition 0. numPartitions is not consulted, so the job needs at
		// least four reducers; keys shorter than seven characters make substring throw.
		if(areaCode==null){
			areaCode=0;
		}
		return areaCode;
	}
	
	

}
