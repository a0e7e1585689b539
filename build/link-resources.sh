#!/usr/bin/env bash
# Puts the AARs' classes on the class path and links all resources with Debian's aapt:
# one link writes R for the app, for each module package and for each AAR, all with the same ids.
set -euo pipefail
cd "$(dirname "$0")/.."
# $1: the build folder (target by default; a path of its own lets several builds run side by side)
target=$(realpath -m "${1:-target}")
framework=/usr/share/android-framework-res/framework-res.apk
# The app's own module packages that import an R of their own.
packages="com.sydara.tech.base:com.landavo.base:com.landavo.chart:com.landavo.chat:com.landavo.player:com.landavo.social"
res_args=()
mkdir -p "$target/classes" "$target/aar" "$target/generated-sources/r"
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aar/$name"
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes"
    done
  fi
  # support-compat only lends ARouter its classes: its resources clash with androidx core's.
  case "$name" in support-compat-*) continue ;; esac
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages="$packages:$pkg"
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I "$framework" -J "$target/generated-sources/r" -F "$target/resources.ap_" --extra-packages "$packages"
# ButterKnife's copy of R for the social library module (R2): the same ids under another name.
sed 's/\bclass R\b/class R2/' "$target/generated-sources/r/com/landavo/social/R.java" \
  > "$target/generated-sources/r/com/landavo/social/R2.java"
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_custom_package=com.sydara.tech
PROPS
