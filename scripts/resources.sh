#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (pom.xml): unpacks the .aar libraries that
# maven-dependency-plugin copied into target/aars, puts their classes where javac and surefire
# see them, and runs Debian's aapt over the app's and the libraries' resources. aapt writes the
# R classes (target/generated-sources/r) and the resource apk that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
rm -rf "$t/unpacked" "$t/assets" "$t/generated-sources/r"
mkdir -p "$t/unpacked" "$t/assets" "$t/classes" "$t/test-classes" "$t/generated-sources/r"
[ -d src/main/assets ] && cp -r src/main/assets/. "$t/assets/"

unpack() { # aar, folder the classes go to
  local dir="$t/unpacked/$(basename "$1" .aar)"
  unzip -q -o "$1" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -x 'META-INF/*' -d "$2"
  done
  echo "$dir"
}

res_args=() packages=
for aar in "$t"/aars/*.aar; do
  dir=$(unpack "$aar" "$t/classes")
  [ -d "$dir/assets" ] && cp -r "$dir/assets/." "$t/assets/"
  if [ -n "$(find "$dir/res" -type f 2>/dev/null)" ]; then
    # Two forms the API 29 aapt rejects: android:lStar, and aapt2's <id name="x"/>.
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i \
      -e 's|<attr name="android:lStar"/>|<attr name="android_lStar" format="float"/>|' \
      -e 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' {} +
    res_args+=(-S "$dir/res")
    packages+="${packages:+:}$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
  fi
done
for aar in "$t"/test-aars/*.aar; do
  unpack "$aar" "$t/test-classes" > /dev/null
done

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -A "$t/assets" -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" \
  --extra-packages "$packages" -F "$t/resources.ap_"
