#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks each aar that Maven copied into
# target/aars, puts its classes.jar on the classpath (target/classes, by way of
# target/aar-classes, for the app's aars; target/test-aars for the test-only ones), compiles the app's resources together with every
# aar's res with Debian's aapt into target/app.ap_ and R.java, and writes the Robolectric
# config that points at them.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target="$base/target"
aars="$target/aars"
framework=/usr/share/android-framework-res/framework-res.apk
gen="$target/generated-sources/r"
rm -rf "$target/aar" "$target/aar-classes" "$target/test-aars" "$gen"
mkdir -p "$target/aar" "$target/aar-classes" "$target/test-aars" "$target/classes" "$gen" "$target/test-classes/com/android/tools"
res_args=()
packages=(com.selvotor com.zhouwei.rvadapterlib)
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aar/$name"
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then
    case "$name" in
      androidx.test*) cp "$dir/classes.jar" "$target/test-aars/$name.jar" ;;
      *) (cd "$target/aar-classes" && unzip -q -o "$dir/classes.jar" -x 'META-INF/*' || [ $? = 11 ]) ;;
    esac
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ "$pkg" = com.android.databinding.library ] || packages+=("$pkg")
  fi
done
cp -r "$target/aar-classes/." "$target/classes/"
assets="$base/src/main/assets"
mkdir -p "$target/assets"
[ -d "$assets" ] || assets="$target/assets"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res_args[@]}" -A "$assets" \
  -I "$framework" -J "$gen" -F "$target/app.ap_" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/app.ap_
android_merged_assets=$assets
android_custom_package=com.android.zdq
PROPS
