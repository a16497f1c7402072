#!/usr/bin/env bash
# Run by Maven before compiling: unzips the AARs copied to target/aar, puts their classes on the
# class path, and has aapt make R and the compiled resources that Robolectric loads.
set -e
cd "$(dirname "$0")"
t=$PWD/target
res=(-S src/main/res) pkgs=
for a in "$t"/aar/*.aar; do
  d=${a%.aar}
  rm -rf "$d" && mkdir -p "$d" && (cd "$d" && jar xf "$a")
  case ${d##*/} in androidx.test*) out=$t/test-classes ;; *) out=$t/classes ;; esac
  mkdir -p "$out"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && (cd "$out" && jar xf "$j"); done
  [ -d "$d"/res ] && res+=(-S "$d"/res)
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"/AndroidManifest.xml)
  pkgs=$pkgs${pkgs:+:}$p
done
mkdir -p "$t"/generated-sources/r "$t"/test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -J "$t"/generated-sources/r -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" --extra-packages "$pkgs" \
  -F "$t"/resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' \
  "$PWD"/src/main/AndroidManifest.xml "$t"/resources.ap_ >"$t"/test-classes/com/android/tools/test_config.properties
