#!/bin/sh
# Links the resource table behind R.java into target/resources.apk with aapt2, at R.java's own ids.
# $1: the org.robolectric:android-all jar, whose resources.arsc holds the framework's resources.
# Maven leaves AARs packed: each one's res/ (and the classes.jar of Robolectric's monitor) is unpacked here.
set -e
cd target/aar
for aar in support-compat coordinatorlayout appcompat-v7 monitor; do
    mkdir -p $aar && (cd $aar && jar xf ../$aar.aar res classes.jar)
done
for lib in support-compat coordinatorlayout appcompat-v7; do
    aapt2 compile --dir $lib/res -o $lib.zip
done
aapt2 compile --dir ../../stubs/res -o stubs.zip
awk '/class [a-z]+ \{/ { type = $5 } / int / { sub(";", "", $7); printf "android.support.v7.d:%s/%s = 0x%08x\n", type, $5, $7 }' \
    ../../src/main/java/android/support/v7/d/R.java > stable-ids.txt
aapt2 link -o ../resources.apk -I "$1" --manifest ../../src/main/AndroidManifest.xml \
    --stable-ids stable-ids.txt --auto-add-overlay \
    support-compat.zip coordinatorlayout.zip -R appcompat-v7.zip -R stubs.zip
