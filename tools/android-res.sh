#!/usr/bin/env bash
# Builds the Android side of the Maven build (see README): AAR classes, R classes, resource apk.
# Explode AARs copied by maven-dependency-plugin, put their classes on target/classes,
# run aapt (Debian, v10) over app res + library res and the app assets, write R.java + resource apk,
# and write Robolectric's com/android/tools/test_config.properties.
# Usage: android-res.sh BASEDIR BUILDDIR [EXTRA_PKGS(colon separated)]
set -euo pipefail
BASE=$(cd "$1" && pwd)
OUT=$(mkdir -p "$2" && cd "$2" && pwd)
EXTRA=${3:-}
AAPT=${AAPT:-aapt}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "missing $FRAMEWORK: apt-get install -y android-framework-res" >&2; exit 1; }

EXPLODED=$OUT/aar
GEN=$OUT/generated-sources/r
rm -rf "$EXPLODED" "$GEN"
mkdir -p "$EXPLODED" "$GEN" "$OUT/classes" "$OUT/test-classes/com/android/tools"

res_args=(-S "$BASE/src/main/res")
pkgs=()
[ -n "$EXTRA" ] && IFS=: read -r -a pkgs <<<"$EXTRA"

shopt -s nullglob
for aar in "$OUT"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$EXPLODED/$name
  mkdir -p "$dir"
  (cd "$dir" && jar xf "$aar")
  for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$j" ] && (cd "$OUT/classes" && jar xf "$j")
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt v1 compatibility: <id name=.../> tags (AAPT2 only) and re-declared formats of android: attrs
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -E -i \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
      -e 's#<attr name="android:lStar"[[:space:]]*/>#<attr name="android_lStar" format="float"/>#g' \
      -e 's#<dimen name="([^"]+)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
    # resources for API > 29 (framework-res of aapt 10) cannot compile: drop those configs
    find "$dir/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)$' -exec rm -rf {} +
    # aapt v1 needs ids declared before use: forward @id/ references (fine for AAPT2) -> @+id/
    find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    res_args+=(-S "$dir/res")
    pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$pkg" ] && pkgs+=("$pkg")
  fi
done
rm -rf "$OUT/classes/META-INF/MANIFEST.MF"
# libraries built against the old support library get their references moved to AndroidX
python3 "$(dirname "$0")/jetify.py" "$OUT/classes"

APP_PKG=$(grep -o 'package="[^"]*"' "$MANIFEST" | head -1 | cut -d'"' -f2)
# every library package + extra app packages get an R class with the same (final) ids
extra=$(printf '%s\n' "${pkgs[@]}" | grep -vx "$APP_PKG" | sort -u | paste -sd: -)
set -x
"$AAPT" package -f -m --auto-add-overlay --no-crunch \
  -M "$MANIFEST" \
  "${res_args[@]}" \
  -A "$BASE/src/main/assets" \
  -I "$FRAMEWORK" \
  -J "$GEN" \
  -F "$OUT/resources.ap_" \
  ${extra:+--extra-packages "$extra"}
set +x

# Robolectric (binary resources) reads the compiled resources from the resource apk, and the
# target SDK from the manifest it is given: without it the app would run at Robolectric's default.
# Other keys (..._resources, ..._assets, android_custom_package) are optional.
{ echo "android_resource_apk=$OUT/resources.ap_"; echo "android_merged_manifest=$MANIFEST"; } \
  > "$OUT/test-classes/com/android/tools/test_config.properties"
# forget this build's AAR list so a later build with other versions starts from what Maven copies then
rm -rf "$OUT/aars"
