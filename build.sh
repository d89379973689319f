#!/bin/sh
# Builds the app without Gradle, then starts it under Robolectric and runs its test.
set -e
npm ci
mvn -q dependency:copy-dependencies -DoutputDirectory=target/lib
C=node_modules/@capacitor/android/capacitor/src/main
S= P=
CP=$(echo target/lib/*.jar | tr ' ' :)
for a in target/lib/*.aar; do
  d=${a%.aar}
  unzip -qo $a -d $d
  CP=$CP:$d/classes.jar
  [ -d $d/res ] && S="$S -S $d/res"
  P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
grep -rl '<id ' target/lib/*/res | xargs sed -i 's/<id /<item type="id" /'
mkdir -p target/gen
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -S $C/res $S \
  -A src/main/assets -A $C/assets -I target/lib/android-all-*.jar -J target/gen -F target/app.apk \
  --custom-package com.getcapacitor.android --extra-packages ${P#:}
javac -d target/classes -cp $CP $(find src $C/java target/gen -name '*.java')
java -cp target/classes:src/test/resources:$CP org.junit.runner.JUnitCore de.quabelia.app.MainActivityTest
