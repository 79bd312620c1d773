#!/usr/bin/env bash
# Starts a one-node Hadoop 1.2.1 from hadoop-core's own daemons, NameNode, DataNode, JobTracker and
# TaskTracker, in the background with their logs and pids in cluster/.
# Stop it with: kill $(cat cluster/*.pid)
set -e
cd "$(dirname "$0")"
mvn -q -DskipTests package dependency:build-classpath -Dmdep.outputFile=target/classpath
# Absolute entries: task JVMs inherit this classpath and run in another folder.
CP=$PWD/target/classes:$(cat target/classpath)
mkdir -p cluster
java=(java -Dhadoop.log.dir="$PWD/cluster" -cp "$CP")
[ -d /tmp/hadoop-$(whoami)/dfs/name/current ] || "${java[@]}" org.apache.hadoop.hdfs.server.namenode.NameNode -format
for daemon in hdfs.server.namenode.NameNode hdfs.server.datanode.DataNode mapred.JobTracker mapred.TaskTracker; do
	name=${daemon##*.}
	"${java[@]}" org.apache.hadoop.$daemon >cluster/$name.log 2>&1 &
	echo $! >cluster/$name.pid
done
