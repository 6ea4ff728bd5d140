#!/usr/bin/env bash
# Build step (run by the pom): unpacks the AARs, puts their classes on one class-path folder, rewrites their
# res/ for Debian's aapt v1, then runs aapt to make R for the app and every library package, the
# resource package Robolectric reads, and its test_config.properties.
set -euo pipefail
out=$(cd "$1" && pwd)
framework=$2
root=$(cd "$(dirname "$0")/.." && pwd)
classes=$out/aar-classes
rm -rf "$classes" "$out/aar-res" "$out/generated-sources/r"
mkdir -p "$classes" "$out/aar-res" "$out/generated-sources/r" "$out/test-classes/com/android/tools"
rm -rf "$out/aars" "$out/assets"; mkdir -p "$out/aars"
for file in "$out"/aar-files/*.aar; do
  unzip -qo "$file" -d "$out/aars/$(basename "$file" .aar)"
done
res_args=()
packages=()
for aar in "$out"/aars/*/; do
  name=$(basename "$aar")
  for jar in "$aar"classes.jar "$aar"libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$classes"
  done
  # Library assets go into the package with the app's, as the Android build merges them.
  [ -d "$aar"assets ] && mkdir -p "$out/assets" && cp -r "$aar"assets/. "$out/assets/"
  if [ -d "$aar"res ] && [ -n "$(ls -A "$aar"res)" ]; then
    cp -r "$aar"res "$out/aar-res/$name"
    # aapt v1 rejects the short <id name="x"/> tag and knows no android:lStar (API 31).
    find "$out/aar-res/$name" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' -e '/android:lStar/d' {} +
    res_args+=(-S "$out/aar-res/$name")
    packages+=("$(grep -o 'package="[^"]*"' "$aar"AndroidManifest.xml | head -1 | cut -d'"' -f2)")
  fi
done
[ -d "$root/src/main/assets" ] && mkdir -p "$out/assets" && cp -r "$root/src/main/assets/." "$out/assets/"
assets=(); [ -d "$out/assets" ] && assets=(-A "$out/assets")
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -vx com.cymero.mobile | paste -sd: -)
echo "aapt: making R for com.cymero.mobile and ${#packages[@]} library packages"
aapt package -f -m --auto-add-overlay -M "${MANIFEST:-$root/src/main/AndroidManifest.xml}" \
  -S "$root/src/main/res" "${res_args[@]}" ${assets[@]+"${assets[@]}"} -I "$framework" \
  -J "$out/generated-sources/r" -F "$out/resources.ap_" --extra-packages "$extra"
# core's colour-state-list inflater reads android:lStar (API 31), which this framework-res lacks and
# the rewrite above drops: its styleable index names the library's own lStar attribute instead.
find "$out/generated-sources/r" -name R.java -exec sed -i -E \
  's/^(\s*public static final int ColorStateListItem_lStar *= *([0-9]+);)$/\1\n        public static final int ColorStateListItem_android_lStar = \2;/' {} +
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.cymero.mobile
PROPS
