/*
 * Runs a MapReduce job that totals income and outcome per account. SumMapper turns each
 * tab-separated line into an account key and a TradeInfo value; the shuffle groups them by
 * account, and SumReducer adds them into one TradeInfo per account. main wires both classes with
 * input path args[0] and output path args[1], then waits for the job to finish.
 */
package cn.itcast.d4.hadoop.sort;

import java.io.IOException;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.io.LongWritable;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapreduce.Job;
import org.apache.hadoop.mapreduce.Mapper;
import org.apache.hadoop.mapreduce.Reducer;
import org.apache.hadoop.mapreduce.lib.input.FileInputFormat;
import org.apache.hadoop.mapreduce.lib.output.FileOutputFormat;

public class SumDemo {
	public static class SumMapper extends Mapper<LongWritable, Text, Text, TradeInfo> {
		/**
		 * One Text instance is reset for each record instead of being allocated anew.
		 */
		private Text k2 = new Text();
		protected void map(LongWritable key, Text value,
				Mapper<LongWritable, Text, Text, TradeInfo>.Context context)
				throws IOException, InterruptedException {
			String line = value.toString();
			// Each line needs at least three tab-separated fields: account, income, outcome; fewer
			// fields or non-numeric amounts throw.
			String[] fields = line.split("\t");
			String account = fields[0];
			double in = Double.parseDouble(fields[1]);
			double out = Double.parseDouble(fields[2]);
			k2.set(account);
			context.write(k2, new TradeInfo(account, in, out));
		};
	}
	public static class SumReducer extends Reducer<Text, TradeInfo, Text, TradeInfo> {
		protected void reduce(Text key2, Iterable<TradeInfo> v2s,
				Reducer<Text, TradeInfo, Text, TradeInfo>.Context context)
				throws IOException, InterruptedException {
			double sum_in = 0;
			double sum_out = 0;
			for (TradeInfo tradeInfo : v2s) {
				sum_in += tradeInfo.getIncome();
				sum_out += tradeInfo.getOutcome();
			}
			// For lines "a\t10\t2" and "a\t5\t1", account a gets totals 15.0 and 3.0.
			context.write(key2, new TradeInfo("", sum_in, sum_out));
		};
	}

	public static void main(String[] args) throws Exception {
		Configuration conf = new Configuration();
		Job job = new Job(conf);
		job.setJarByClass(SumDemo.class);
		job.setMapperClass(SumMapper.class);
		job.setMapOutputKeyClass(Text.class);
		job.setMapOutputValueClass(TradeInfo.class);
		
		FileInputFormat.setInputPaths(job, new Path(args[0]));
		
		job.setReducerClass(SumReducer.class);
		job.setOutputKeyClass(Text.class);
		job.setOutputValueClass(TradeInfo.class);
		FileOutputFormat.setOutputPath(job, new Path(args[1]));
		job.waitForCompletion(true);
	}
}
