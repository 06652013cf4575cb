#!/bin/sh
# Puts the AARs' classes into target/classes, then makes R and the resource APK with Debian's aapt.
set -e
T=$PWD/target
RES=""
for a in "$T"/aars/*.aar; do
    d="$T/aar/$(basename "$a" .aar)"
    mkdir -p "$d" "$T/classes" && (cd "$d" && jar xf "$a")
    if [ -f "$d/classes.jar" ]; then (cd "$T/classes" && jar xf "$d/classes.jar"); fi
    if [ -d "$d/res" ]; then RES="$RES -S $d/res"; fi
done
mkdir -p "$T/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $RES -J "$T/r" -F "$T/resources.ap_" \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages org.veriuvbs.vberui:android.support.v7.appcompat
javac -nowarn -d "$T/classes" $(find "$T/r" -name R.java)
