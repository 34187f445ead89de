#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aar, puts their classes on the
# class path (main ones into target/classes, test-only ones into target/test-classes), and runs
# Debian's aapt to make R.java and the resource APK that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r $T/aar/unpacked
res_args=()
for aar in $T/aar/test/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/unpacked/$name
  if [ ! -d "$dir" ]; then mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"; fi
  if [ -f "$T/aar/main/$name.aar" ]; then out=$T/classes; [ -d "$dir/res" ] && res_args+=(-S "$dir/res"); else out=$T/test-classes; fi
  [ -f "$dir/classes.jar" ] && unzip -qq -o "$dir/classes.jar" -x 'META-INF/*' -d "$out" >/dev/null
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FW" -S src/main/res "${res_args[@]}" \
  --extra-packages androidx.appcompat:androidx.appcompat.resources:androidx.core:androidx.drawerlayout:androidx.recyclerview:com.bumptech.glide \
  -J $T/generated-sources/r -F $T/resources.ap_
abs=$(pwd)
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$abs/src/main/AndroidManifest.xml
android_resource_apk=$abs/$T/resources.ap_
android_custom_package=com.aarstylisttxt.ddstyle.listmaker.fancy
PROPS
