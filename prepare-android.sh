#!/usr/bin/env bash
# Builds what the Maven build needs from Android AARs, without Gradle or the Android SDK:
#   build/android/android-libs.jar   classes of every AAR (+ their plain-jar deps) + the library R classes
#   build/android/resources.ap_      binary resources (resources.arsc, compiled XML, manifest) for Robolectric
#   build/android/test-config/com/android/tools/test_config.properties   (a test resource dir in pom.xml)
# Needs: mvn, JDK 17 (javac, jar), unzip, Debian packages aapt (v1) and android-framework-res (API 29).
# Run it before `mvn test` (Maven resolves the system-scope jar before any plugin could create it).
set -euo pipefail
cd "$(dirname "$0")"
ROOT=$PWD
OUT=$ROOT/build/android
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
SRC_MANIFEST=$ROOT/src/main/AndroidManifest.xml
MANIFEST=$OUT/AndroidManifest.xml                    # copy that surely has package= (aapt v1 and Robolectric need it)
APP_PKG=${APP_PKG:-$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$SRC_MANIFEST" | head -1)}
[ -n "$APP_PKG" ] || { echo "prepare-android: no package= in the manifest: set APP_PKG (the Gradle namespace)" >&2; exit 1; }
APP_R=$ROOT/src/main/java/$(echo "$APP_PKG" | tr . /)/R.java      # committed, fixed ids

rm -rf "$OUT"; mkdir -p "$OUT"/{libs,aars,gen,rclasses,merged,res-ids/values,test-config/com/android/tools}
mkdir -p "$ROOT/src/main/assets"
if grep -q 'package=' "$SRC_MANIFEST"; then cp "$SRC_MANIFEST" "$MANIFEST"
else sed "0,/<manifest/s//<manifest package=\"$APP_PKG\"/" "$SRC_MANIFEST" > "$MANIFEST"; fi

# 1. fetch the pinned, flat AAR/JAR list (transitive resolution is off: Gradle poms lack <type>aar</type>)
mvn -q -B -f android/aar-pom.xml dependency:copy-dependencies -DoutputDirectory="$OUT/libs"

# 2. unpack AARs; collect res dirs, R packages and class jars
LIB_RES=(); PKGS=(); JARS=()
for aar in "$OUT"/libs/*.aar; do
  d="$OUT/aars/$(basename "$aar" .aar)"
  unzip -qo "$aar" -d "$d"
  if [ -d "$d/res" ]; then
    # aapt v1 compatibility: <id name=".."/> (aapt2 syntax) -> <item type="id" ../>, and
    # <attr name="android:x" format=".."/> in a declare-styleable (re-defines a framework attr) -> no format
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's/<id name=("[^"]*")/<item type="id" name=\1/g' \
      -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
      -e 's/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="\1"/g' {} +
    if [ -n "$(ls -A "$d/res")" ]; then LIB_RES+=(-S "$d/res"); fi
  fi
  if [ -f "$d/classes.jar" ]; then JARS+=("$d/classes.jar"); fi
  if [ -d "$d/libs" ]; then JARS+=("$d"/libs/*.jar); fi
  if [ -s "$d/R.txt" ]; then PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
done
JARS+=("$OUT"/libs/*.jar)

# 3. aapt v1 only knows an id once a file defines it: ids pinned in public.xml that exist only as @+id in
#    layouts ("Public symbol id/x declared here is not defined") and library layouts using @id/x before the
#    @+id/x ("No resource found that matches the given name") need value declarations -> generate them.
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  { sed -n 's/.*<public type="id" name="\([^"]*\)".*/\1/p' "$ROOT/src/main/res/values/public.xml"
    find "$OUT/aars" -name R.txt -exec awk '$2 == "id" { print $3 }' {} +; } | sort -u | sed 's/.*/  <item type="id" name="&"\/>/'
  echo '</resources>'; } > "$OUT/res-ids/values/ids.xml"

# 4. compile resources: app res first (wins), then the ids, then every library as an auto-added overlay
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M "$MANIFEST" -I "$FRAMEWORK" -A "$ROOT/src/main/assets" \
  -S "$ROOT/src/main/res" -S "$OUT/res-ids" "${LIB_RES[@]}" \
  --extra-packages "$(IFS=:; echo "${PKGS[*]}")" \
  -J "$OUT/gen" -F "$OUT/resources.ap_"

# 5. check the pinned ids: every <public> in res/values/public.xml must be in resources.arsc with that id,
#    and hold the value that the committed R.java gives it
aapt dump resources "$OUT/resources.ap_" \
  | sed -n 's/^ *spec resource \(0x7f[0-9a-f]*\) [^:]*:\([^:]*\):.*/\2 \1/p' | tr . _ | sort > "$OUT/arsc-ids.txt"
awk '/class [A-Za-z_]+/ { match($0, /class [A-Za-z_]+/); type = substr($0, RSTART + 6, RLENGTH - 6) }
     /int [A-Za-z0-9_]+ *= *0x7f/ { match($0, /int [A-Za-z0-9_]+/); name = substr($0, RSTART + 4, RLENGTH - 4)
       match($0, /0x7f[0-9a-fA-F]+/); print type "/" name " " tolower(substr($0, RSTART, RLENGTH)) }' "$APP_R" \
  | sort > "$OUT/committed-ids.txt"
sed -n 's/.*<public type="\([^"]*\)" name="\([^"]*\)" id="\(0x7f[0-9a-fA-F]*\)".*/\1\/\2 \3/p' \
  "$ROOT/src/main/res/values/public.xml" | tr . _ | awk '{ print $1 " " tolower($2) }' | sort > "$OUT/pinned-ids.txt"
if ! MISSING=$(comm -23 "$OUT/pinned-ids.txt" "$OUT/arsc-ids.txt") || [ -n "$MISSING" ] \
   || ! WRONG=$(comm -23 "$OUT/pinned-ids.txt" "$OUT/committed-ids.txt") || [ -n "$WRONG" ]; then
  echo "prepare-android: pinned ids missing from resources.arsc or not as in $APP_R (fix res/values/public.xml):" >&2
  echo "${MISSING:-}" "${WRONG:-}" >&2; exit 1
fi

# 6. library R classes (the generated app R is dropped: the committed one is used)
rm -f "$OUT/gen/$(echo "$APP_PKG" | tr . /)/R.java"
find "$OUT/gen" -name R.java > "$OUT/rsources.txt"
javac -nowarn -encoding UTF-8 -d "$OUT/rclasses" @"$OUT/rsources.txt"

# 7. one jar with all library classes + library R classes (keeps META-INF/*.kotlin_module)
for j in "${JARS[@]}"; do unzip -qo "$j" -d "$OUT/merged"; done
rm -f "$OUT"/merged/META-INF/{MANIFEST.MF,*.SF,*.RSA,*.DSA}
cp -r "$OUT/rclasses/." "$OUT/merged/"
jar cf "$OUT/android-libs.jar" -C "$OUT/merged" .
rm -rf "$OUT/merged"

# 8. Robolectric config; paths are relative to the module dir (surefire's working directory)
cat > "$OUT/test-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=build/android/AndroidManifest.xml
android_merged_assets=src/main/assets
android_resource_apk=build/android/resources.ap_
android_custom_package=$APP_PKG
PROPS
echo "prepare-android: $(ls "$OUT/libs" | wc -l) artifacts, ${#PKGS[@]} library R packages, $(wc -l < "$OUT/pinned-ids.txt") pinned ids OK"
