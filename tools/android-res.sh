#!/usr/bin/env bash
# Turns the AARs that maven-dependency-plugin copied to target/aar-files into something
# javac, kotlinc, surefire and Robolectric can use, and compiles the Android resources with aapt.
# Run from the pom (exec-maven-plugin, phase generate-sources) as:
#   bash tools/android-res.sh <project.basedir> <project.build.directory>
# Needs: bash, unzip, aapt (Debian package aapt) and framework-res.apk
# (Debian package android-framework-res), or $AAPT / $ANDROID_FRAMEWORK_RES.
set -euo pipefail

BASE=$(cd "$1" && pwd)
BUILD=$(mkdir -p "$2" && cd "$2" && pwd)
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml
APP_RES=$BASE/src/main/res
APP_ASSETS=$BASE/src/main/assets

AAR_FILES=$BUILD/aar-files           # copy-dependencies output: <groupId>.<artifactId>-<version>.aar
AARS=$BUILD/aars                      # each AAR unzipped to its own folder
CLASSES=$BUILD/classes                # javac's/kotlinc's output dir: always on every class path
GEN=$BUILD/generated-sources/r        # R.java for the app and every AAR package
APK=$BUILD/android/resources.ap_      # compiled resources + manifest, read by Robolectric
TESTCFG=$BUILD/test-classes/com/android/tools/test_config.properties

command -v "$AAPT" >/dev/null || { echo "android-res.sh: aapt not found (apt-get install aapt)" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "android-res.sh: $FRAMEWORK_RES missing (apt-get install android-framework-res)" >&2; exit 1; }

mkdir -p "$CLASSES" "$GEN" "$(dirname "$APK")" "$(dirname "$TESTCFG")"

# 0. unzip each AAR into target/aars/<file name>/
rm -rf "$AARS"; mkdir -p "$AARS"
for a in "$AAR_FILES"/*.aar; do
  [ -f "$a" ] || continue
  d=$AARS/$(basename "$a" .aar)
  mkdir -p "$d" && unzip -qo "$a" -d "$d"
done
# aapt (v1) can't read some things that AARs built for aapt2 contain; rewrite them:
#   <id name="x"/>                      -> <item type="id" name="x"/>
#   <attr format="..." name="android:x"/> (a framework attr re-declared with a format) -> no format
find "$AARS" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g'
find "$AARS" -path '*/res/layout*' -name '*.xml' -print0 | xargs -0 -r sed -i 's#android\.support\.v7\.widget\.Toolbar#androidx.appcompat.widget.Toolbar#g'

# framework attrs that the AARs use but this framework-res (Android 10, API 29) lacks:
# for appcompat 1.6.1 / core 1.9.0 only android:lStar (API 31). Drop them from the AAR
# resources here; R gets an alias field for them below.
fw_attrs=$("$AAPT" dump resources "$FRAMEWORK_RES" 2>/dev/null | grep -oE 'android:attr/[A-Za-z_]+' | sed 's#android:attr/##' | sort -u)
aar_attrs=$(find "$AARS" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r grep -hoE '<(attr|item) name="android:[A-Za-z_]+"' | sed -E 's/.*"android:([A-Za-z_]+)"/\1/' | sort -u)
missing=$(comm -23 <(printf '%s\n' "$aar_attrs") <(printf '%s\n' "$fw_attrs") | grep . || true)
for x in $missing; do
  echo "android-res.sh: framework-res lacks android:$x; dropped from the AAR resources"
  find "$AARS" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e "/<attr name=\"android:$x\"[[:space:]]*\/>/d" \
    -e "/<item name=\"android:$x\">.*<\/item>/d"
done

res_args=()
pkgs=()
# Each unpacked AAR is a folder holding AndroidManifest.xml (+ classes.jar, res/, libs/).
while IFS= read -r m; do
  d=$(dirname "$m")
  # 1. classes: AARs are not put on any class path by Maven, so their classes go into
  #    target/classes, which javac, kotlinc and surefire always see.
  #    A library built on the old support library (uCrop 2.2.0) is jetified on the way.
  if [ -f "$d/classes.jar" ]; then
    # (grep -c reads to the end: -q would stop early, and unzip's SIGPIPE fail the pipefail test)
    if unzip -p "$d/classes.jar" | grep -ca 'android/support/' >/dev/null; then
      unzip -qo "$d/classes.jar" -d "$d/classes"
      python3 "$BASE/tools/jetify.py" "$d/classes"
      cp -r "$d/classes/." "$CLASSES/"
    else
      unzip -qo "$d/classes.jar" -d "$CLASSES"
    fi
  fi
  for j in "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$CLASSES"; fi
  done
  # 2. resources and the package its R class must live in
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1)
    if [ -n "$p" ]; then pkgs+=("$p"); fi
  fi
done < <(find "$AARS" -name AndroidManifest.xml | sort)

app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
extra=$(printf '%s\n' "${pkgs[@]}" | grep -vx "$app_pkg" | sort -u | paste -sd: -)

app_res=()
[ -d "$APP_RES" ] && app_res=(-S "$APP_RES")
assets=()
[ -d "$APP_ASSETS" ] && assets=(-A "$APP_ASSETS")

# 3. One aapt run makes R.java for the app package and, with --extra-packages, an
#    identical R for each AAR package (androidx.appcompat.R, androidx.core.R, ...), plus
#    the resource APK. The app's res/ comes first so it overrides the libraries';
#    --auto-add-overlay lets resources that only the libraries define in.
rm -rf "$APK" "$GEN"; mkdir -p "$GEN"
"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" "${app_res[@]}" "${res_args[@]}" "${assets[@]}" \
  -I "$FRAMEWORK_RES" \
  ${extra:+--extra-packages "$extra"} \
  -J "$GEN" -F "$APK"

# Library code still reads R.styleable.<S>_android_<x> for a dropped attr (androidx.core:
# ColorStateListItem_android_lStar): alias it to the library's own <S>_<x> (app:lStar).
for x in $missing; do
  find "$GEN" -name R.java -print0 | xargs -0 -r sed -i -E \
    "s/^([[:space:]]*public static (final )?int )([A-Za-z0-9_]+)_${x} = ([^;]+);/&\n\1\3_android_${x} = \4;/"
done

for x in $missing; do
  grep -rqs "_android_${x} = " "$GEN" || echo "android-res.sh: WARNING: no alias for android:$x; library code reading R.styleable.*_android_$x will throw NoSuchFieldError" >&2
done

# 4. Robolectric (binary resources mode, the default) finds the app's resources through
#    this file, the one the Android Gradle plugin writes for unit tests.
cat > "$TESTCFG" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
android_custom_package=$app_pkg
EOF
# the copies are unzipped; drop them so an AAR whose version changed can't linger next build
rm -rf "$AAR_FILES"
echo "android-res.sh: ${#pkgs[@]} AAR res folders, R for $app_pkg${extra:+:$extra}"
