#!/bin/sh
# Build step run by Maven (generate-sources): unpacks the Android library AARs from the local
# Maven repository, puts the classes of each on the class path (the monitor's on the test class
# path only), and makes R.java and resources.ap_ with Debian's aapt.
# Usage: android-resources.sh <local repository> <build directory>
set -e
repo=$1
out=$2
for path in \
    com/android/support/appcompat-v7/25.3.1 \
    com/android/support/support-vector-drawable/25.3.1 \
    com/android/support/animated-vector-drawable/25.3.1 \
    com/android/support/design/25.3.1 \
    com/android/support/recyclerview-v7/25.3.1 \
    com/android/support/transition/25.3.1 \
    com/android/support/support-compat/25.3.1 \
    com/android/support/support-media-compat/25.3.1 \
    com/android/support/support-core-utils/25.3.1 \
    com/android/support/support-core-ui/25.3.1 \
    com/android/support/support-fragment/25.3.1 \
    com/android/support/multidex/1.0.3 \
    androidx/test/monitor/1.8.0; do
  version=$(basename "$path")
  name=$(basename "$(dirname "$path")")
  classes=$out/classes
  [ "$name" = monitor ] && classes=$out/test-classes
  if [ ! -f "$classes/.aar-$name" ]; then
    rm -rf "$out/aar/$name"
    mkdir -p "$out/aar/$name" "$classes"
    unzip -qo "$repo/$path/$name-$version.aar" -d "$out/aar/$name"
    unzip -qo "$out/aar/$name/classes.jar" -d "$classes"
    touch "$classes/.aar-$name"
  fi
done
mkdir -p "$out/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res \
  -S "$out/aar/appcompat-v7/res" -S "$out/aar/design/res" -S "$out/aar/recyclerview-v7/res" \
  -S "$out/aar/transition/res" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$out/generated-sources/r" -F "$out/resources.ap_" \
  --extra-packages android.support.v7.appcompat:android.support.design:android.support.v7.recyclerview:android.support.transition
