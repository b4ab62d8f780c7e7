#!/bin/sh
# Builds the app as the Android Gradle plugin would, then runs mvn test.
set -e
cap=node_modules/@capacitor/android/capacitor/src/main
[ -d $cap ] || npm install --prefix . --no-save @capacitor/android@6.2.1
mvn -q dependency:copy-dependencies
mkdir -p target/aar
res= pk=
for a in target/dependency/*.aar; do
  d=target/aar/$(basename $a .aar)
  unzip -qo $a -d $d
  unzip -qo $d/classes.jar -d target/classes
  [ -d $d/res ] && aapt2 compile --dir $d/res -o $d/res.zip && res="$res -R $d/res.zip"
  pk=$pk:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
aapt2 compile --dir $cap/res -o target/capacitor.zip
aapt2 compile --dir src/main/res -o target/app.zip
awk '/class [a-z]+ [{]/{t=$5} / = /{n=$4; if (t == "style") gsub("_", ".", n); printf "de.pribetec.ackerwetter:%s/%s = 0x%x\n", t, n, $6}' \
  src/main/java/de/pribetec/ackerwetter/R.java > target/ids.txt
aapt2 link -I target/dependency/android-all-*.jar --manifest src/main/AndroidManifest.xml -A src/main/assets -A $cap/assets \
  --auto-add-overlay $res -R target/capacitor.zip -R target/app.zip --stable-ids target/ids.txt \
  --java target/gen --custom-package com.getcapacitor.android --extra-packages ${pk#:} -o target/app.ap_
javac -nowarn -d target/classes -cp "target/classes:target/dependency/*" $(find $cap/java target/gen -name '*.java')
mvn test "$@"
