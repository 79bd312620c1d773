/*
 * Runs a MapReduce job over per-phone traffic records. DCMapper turns each tab-separated line into
 * a phone key and a DataBean. main wires in the mapper, DCReducer, the Text and DataBean types and
 * the two paths from args, then waits for the job to finish.
 */
package cn.itcast.d3.hadoop.mr.dc;

import java.io.IOException;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.io.LongWritable;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapreduce.Job;
import org.apache.hadoop.mapreduce.Mapper;
import org.apache.hadoop.mapreduce.lib.input.FileInputFormat;
import org.apache.hadoop.mapreduce.lib.output.FileOutputFormat;

public class DataCount {
	/**
	 * Each line is phone, up and down traffic separated by tabs.
	 */
	public static class DCMapper extends Mapper<LongWritable, Text, Text, DataBean> {
		private Text k2 = new Text();
		protected void map(LongWritable key, Text value,
				Mapper<LongWritable, Text, Text, DataBean>.Context context)
				throws IOException, InterruptedException {
			String[] fields = value.toString().split("\t");
			String telNo = fields[0];
			k2.set(telNo);
			context.write(k2, new DataBean(telNo, Long.parseLong(fields[1]), Long.parseLong(fields[2])));
		};
	}

	/**
	 * args[0] is the input path and args[1] the output directory.
	 */
	public static void main(String[] args) throws Exception {
		Job job = new Job(new Configuration());
		job.setJarByClass(DataCount.class);
		job.setMapperClass(DCMapper.class);
		job.setMapOutputKeyClass(Text.class);
		job.setMapOutputValueClass(DataBean.class);
		FileInputFormat.setInputPaths(job, new Path(args[0]));

		job.setReducerClass(DCReducer.class);
		job.setOutputKeyClass(Text.class);
		job.setOutputValueClass(DataBean.class);
		FileOutputFormat.setOutputPath(job, new Path(args[1]));
		job.waitForCompletion(true);
	}
}
