#!/usr/bin/env bash
# Android resource step for a Maven build (run by exec-maven-plugin in generate-sources).
#   android-res.sh <basedir> <build-dir> <app-package> [<other own R packages, colon-separated>]
# Needs: aapt + android-framework-res (Debian), unzip.
#  1. unpacks every target/aars/*.aar; its classes.jar (and libs/*.jar) into target/classes,
#     so kotlinc, javac, surefire and exec all see the classes with no classpath tweaks
#  2. aapt: R.java for the app AND every library package (--extra-packages), from the app res
#     plus every AAR res (--auto-add-overlay), and the binary resources APK for Robolectric
#  3. writes com/android/tools/test_config.properties (Robolectric binary-resources mode)
set -euo pipefail
BASE=$1 OUT=$2 PKG=$3 OWN=${4:-}
FW=/usr/share/android-framework-res/framework-res.apk
AARS=$OUT/aars EXP=$OUT/aar GEN=$OUT/generated-sources/r AND=$OUT/android
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing: apt-get install android-framework-res" >&2; exit 1; }

# skip when nothing changed since the last run (stamp newer than pom, script, res, manifest)
STAMP=$AND/.stamp
if [ -f "$STAMP" ] && [ -z "$(find "$BASE/pom.xml" "$0" "$BASE/src/main/res" "$BASE/src/main/AndroidManifest.xml" -newer "$STAMP" -print -quit)" ] \
   && [ -d "$OUT/classes" ]; then exit 0; fi

rm -rf "$EXP" "$GEN" "$AND"
mkdir -p "$EXP" "$GEN" "$AND/assets" "$OUT/classes" "$OUT/test-classes/com/android/tools"
RES=(-S "$BASE/src/main/res")
IFS=: read -r -a PKGS <<< "$OWN"
for aar in "$AARS"/*.aar; do
  d=$EXP/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$OUT/classes"; fi
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    RES+=(-S "$d/res")
    # aapt2-only syntax that Debian's aapt (v1) rejects: <id name=".."/> and a format on android: attrs
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
      -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
    # resources for API 30+ (e.g. values-v31 dynamic colors) name framework ids that API 29 lacks
    find "$d/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)' -exec rm -rf {} +
    # aapt v1 wants an id declared before use: forward "@id/x" references become "@+id/x"
    find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
  fi
  if [ -d "$d/assets" ]; then cp -r "$d/assets/." "$AND/assets/"; fi
  p=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
  if [ -n "$p" ] && [ "$p" != "$PKG" ]; then PKGS+=("$p"); fi
done
if [ -d "$BASE/src/main/assets" ]; then cp -r "$BASE/src/main/assets/." "$AND/assets/"; fi
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)

aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" -I "$FW" "${RES[@]}" -A "$AND/assets" \
  -J "$GEN" --extra-packages "$EXTRA" -F "$AND/resources.ap_"

cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$AND/resources.ap_
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_assets=$AND/assets
android_custom_package=$PKG
EOF
touch "$STAMP"
