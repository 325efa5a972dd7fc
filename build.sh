#!/bin/sh
# Builds, packs the resources under R.java's ids (aapt2 --stable-ids) and runs the tests.
set -e
mvn -B test-compile
awk '/ class /{t=$5} / int /{n=$4; if (t=="style") gsub("_",".",n); printf "au.edu.st.edmunds.college.schoolapp:%s/%s = 0x%x\n",t,n,$6}' src/main/java/au/edu/st/edmunds/college/schoolapp/R.java >target/ids.txt
aapt2 compile --dir src/main/res -o target/res.zip
m=~/.m2/repository
aapt2 link -I $m/org/robolectric/android-all/14-robolectric-10818077/android-all-14-robolectric-10818077.jar --manifest src/main/AndroidManifest.xml --stable-ids target/ids.txt -o target/app.ap_ target/res.zip
# androidx.test:monitor is an AAR: Maven leaves its classes off the class path.
unzip -p $m/androidx/test/monitor/1.8.0/monitor-1.8.0.aar classes.jar | (cd target/test-classes && jar x)
mvn -B test
