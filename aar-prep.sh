#!/bin/bash
# Called by Maven (exec-maven-plugin, generate-sources). Unzips the AARs that maven-dependency-plugin
# copied into target/aar-files/{main,test}/ and turns them into:
#   - their classes.jar (+ libs/*.jar) unzipped into target/classes (main and test AARs alike: Maven gives no
#     other pom-only way onto the compile class path; kotlinc therefore writes to target/kotlin-classes, see pom)
#   - their res/ copied to target/aar-res/ with aapt-v1 fix-ups, linked with src/main/res by aapt into
#     target/resources.ap_ and R.java (app package + every library package) under target/generated-sources/r
#   - target/test-classes/com/android/tools/test_config.properties for Robolectric
# usage: aar-prep.sh <basedir> <builddir> [extra R packages, colon-separated]
set -euo pipefail
B=$1; T=$2; XP=${3:-}

# Sources: src/main/java and stubs/ as symlinks in target/src-main, less the files that excluded.txt names
# (one path a line relative to the project, shell globs allowed; see the README for why each is out).
rm -rf "$T/src-main"; mkdir -p "$T/src-main"
for r in "$B/src/main/java" "$B/stubs"; do if [ -d "$r" ]; then cp -rs "$r/." "$T/src-main/"; fi; done
if [ -f "$B/excluded.txt" ]; then
  { grep -v -e '^#' -e '^[[:space:]]*$' "$B/excluded.txt" || true; } | while read -r pat _; do
    for f in $B/$pat; do rel=${f#"$B"/src/main/java/}; rel=${rel#"$B"/stubs/}; rm -rf "$T/src-main/$rel"; done
  done
fi
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing: apt-get install -y android-framework-res" >&2; exit 1; }
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
rm -rf "$T/aar-res" "$T/aars"; mkdir -p "$T/aar-res"
for kind in main test; do   # maven-dependency-plugin:copy-dependencies put the .aar files in target/aar-files/<kind>
  for f in "$T/aar-files/$kind"/*.aar; do [ -f "$f" ] || continue
    d="$T/aars/$kind/$(basename "$f" .aar)"; mkdir -p "$d"; unzip -qo "$f" -d "$d"; done
done

unzip_classes() { # dir dest
  local d=$1 dest=$2
  for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$dest" -x 'META-INF/*' 2>/dev/null || true; done
}
S=(); P=()
for d in "$T"/aars/main/*/; do
  d=${d%/}; n=$(basename "$d")
  unzip_classes "$d" "$T/classes"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then cp -r "$d/res" "$T/aar-res/$n"; S+=(-S "$T/aar-res/$n"); fi
  if [ -s "$d/R.txt" ]; then P+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
done
if [ -d "$T/aars/test" ]; then for d in "$T"/aars/test/*/; do [ -d "$d" ] && unzip_classes "${d%/}" "$T/classes"; done; fi

# aapt (v1) cannot read a few things aapt2-built AARs contain:
#   <id name="x"/>            -> <item type="id" name="x"/>
#   <attr format=".." name="android:x"/> inside declare-styleable (re-declaring a framework attr) -> drop format
#   "@id/x" forward references in layouts -> "@+id/x"
#   res/navigation*/ (navigation graphs, a type aapt v1 does not know) -> removed
#   and files that point at them (e.g. amplify core's dev-menu layout) -> removed
find "$T/aar-res" -mindepth 2 -maxdepth 2 -type d -name 'navigation*' -exec rm -rf {} +
{ grep -rl --include='*.xml' '@navigation/' "$T/aar-res" || true; } | xargs -r rm -f
find "$T/aar-res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g'
find "$T/aar-res" ! -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E 's#"@id/#"@+id/#g'

APP_RES=(); [ -d "$B/src/main/res" ] && APP_RES=(-S "$B/src/main/res")
ASSETS=(); [ -d "$B/src/main/assets" ] && ASSETS=(-A "$B/src/main/assets")
[ -n "$XP" ] && P+=(${XP//:/ })
EXTRA=(); [ ${#P[@]} -gt 0 ] && EXTRA=(--extra-packages "$(IFS=:; echo "${P[*]}")")
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$B/src/main/AndroidManifest.xml" "${APP_RES[@]}" "${S[@]}" "${ASSETS[@]}" \
  -I "$FW" -J "$T/generated-sources/r" "${EXTRA[@]}" -F "$T/resources.ap_"

PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$B/src/main/AndroidManifest.xml" | head -1)
{
  echo "android_merged_manifest=$B/src/main/AndroidManifest.xml"
  echo "android_resource_apk=$T/resources.ap_"
  [ -d "$B/src/main/assets" ] && echo "android_merged_assets=$B/src/main/assets"
  echo "android_custom_package=$PKG"
} > "$T/test-classes/com/android/tools/test_config.properties"
