#!/usr/bin/env bash
# Android "mini build" run by exec-maven-plugin in generate-sources, after
# maven-dependency-plugin copied every AAR to target/aar-files/.
#   1. unzip each AAR to target/aars/<group.artifact>/
#   2. unzip each AAR's classes.jar (and libs/*.jar) into target/classes, so that
#      kotlinc, javac and surefire see them (Maven puts no AAR on a class path)
#   3. stage the app's res/ for aapt1 (aapt1 has no 'navigation' resource type)
#   0. copy src/main/java to target/app-sources, less the files listed in not-yet-built.txt
#   4. run Debian's aapt (aapt1): link app res + every AAR's res against the API 29
#      framework-res.apk, write R.java for com.quanemex and every library package,
#      and write the resource apk (.ap_) that Robolectric loads.
# Usage: build-android.sh <basedir> <builddir>
set -euo pipefail

BASEDIR=${1:?basedir}
BUILD=${2:?builddir}
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

AAR_FILES=$BUILD/aar-files
AARS=$BUILD/aars
CLASSES=$BUILD/classes
GEN=$BUILD/generated-sources/r
RES_APP=$BUILD/res-app
APK=$BUILD/app.ap_
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }

# ---- 0: the app's sources, less the files not yet in the build ----------------
SRC=$BUILD/app-sources
rm -rf "$SRC"; mkdir -p "$SRC"
(cd "$BASEDIR/src/main/java" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' | sort) > "$BUILD/all-sources.txt"
sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' "$BASEDIR/not-yet-built.txt" | sort -u > "$BUILD/left-out.txt"
comm -23 "$BUILD/all-sources.txt" "$BUILD/left-out.txt" > "$BUILD/built-sources.txt"
(cd "$BASEDIR/src/main/java" && tar -cf - -T "$BUILD/built-sources.txt") | tar -xf - -C "$SRC"
echo "sources: $(wc -l < "$BUILD/built-sources.txt") built, $(wc -l < "$BUILD/left-out.txt") not yet in the build"

# ---- 1 + 2: unzip AARs and their classes ------------------------------------
unzip_to() { # unzip_to <zip> <dir>   (falls back to the JDK's jar tool)
  mkdir -p "$2"
  if command -v unzip >/dev/null; then unzip -q -o "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi
}
mkdir -p "$AARS" "$CLASSES/.aars"
# Attributes of the framework we link against. A newer AAR's <declare-styleable> may list a framework
# attr that API 29 lacks: core >= 1.7 has <attr name="android:lStar"/> (API 31) in ColorStateListItem,
# and aapt1 stops with "unable to find attribute android:lStar". Such an attr X is turned into an app
# attr named android_X, so that R.styleable.<Styleable>_android_X, the field the library's classes
# read, still exists (ColorStateListInflaterCompat reads it only after a hasValue(), and no XML sets it).
FW_ATTRS=$BUILD/framework-attrs.txt
if [ ! -s "$FW_ATTRS" ] || [ "$FRAMEWORK_RES" -nt "$FW_ATTRS" ]; then
  "$AAPT" dump resources "$FRAMEWORK_RES" | sed -n 's#.*spec resource 0x[0-9a-f]* android:attr/\([A-Za-z0-9_]*\):.*#\1#p' | sort -u > "$FW_ATTRS"
fi
for aar in "$AAR_FILES"/*.aar; do
  aar=$(readlink -f "$aar")
  name=$(basename "$aar" .aar)
  dir=$AARS/$name
  if [ ! -f "$dir/.unpacked" ] || [ "$aar" -nt "$dir/.unpacked" ]; then
    rm -rf "$dir"
    unzip_to "$aar" "$dir"
    # aapt2-only syntax in AAR values that aapt1 rejects:
    #  <id name="x"/>                       -> <item type="id" name="x"/>   ("Found tag id where item is expected")
    #  <attr format="float" name="android:alpha"/> inside a declare-styleable
    #                                       -> <attr name="android:alpha"/> ("Attribute "android:alpha" has already been defined")
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i \
        -e 's/<id name="\([^"]*\)"\/>/<item type="id" name="\1"\/>/g' \
        -e 's/<id name="\([^"]*\)"><\/id>/<item type="id" name="\1"\/>/g' \
        -e 's/<attr format="[^"]*" name="android:\([^"]*\)"/<attr name="android:\1"/g' {} +
      #  forward "@id/x" before "@+id/x" in layouts (material_timepicker_dialog.xml):
      #  aapt1 says "No resource found"; "@+id/x" declares-or-references, as aapt2 does.
      find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's/"@id\//"@+id\//g' {} +
      #  <attr name="android:X"/> with X unknown to the framework-res.apk -> <attr name="android_X"/>
      { grep -rhoE --include='*.xml' '<attr name="android:[A-Za-z0-9_]+"' "$dir/res" || true; } \
        | sed 's/.*android:\(.*\)"/\1/' | sort -u | while read -r a; do
        if ! grep -qx "$a" "$FW_ATTRS"; then
          # a new attr needs a format for aapt1 ("unable to find attribute android_lStar" without one)
          case $a in lStar) fmt=float;; *) fmt='reference|string|integer|boolean|color|float|dimension';; esac
          echo "$name: <attr name=\"android:$a\"/> -> <attr name=\"android_$a\" format=\"$fmt\"/> (not in $(basename "$FRAMEWORK_RES"))"
          find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i "s/<attr name=\"android:$a\"/<attr name=\"android_$a\" format=\"$fmt\"/g" {} +
        fi
      done
    fi
    touch "$dir/.unpacked"
    rm -f "$CLASSES/.aars/$name"
  fi
  if [ ! -f "$CLASSES/.aars/$name" ]; then
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip_to "$(readlink -f "$jar")" "$CLASSES"; fi
    done
    touch "$CLASSES/.aars/$name"
  fi
done

# ---- 3: stage app res --------------------------------------------------------
# aapt1 rejects res/navigation ("invalid resource directory name"). Move each
# navigation/X.xml to xml/navigation_X.xml and declare navigation/X as an alias
# (<item type="navigation" name="X">@xml/navigation_X</item>), so R.navigation.X
# and "@navigation/X" still exist. aapt1 also needs "@+id/" for ids that are
# used before they are declared, so all non-values XML get "@id/" -> "@+id/".
rm -rf "$RES_APP"; cp -r "$BASEDIR/src/main/res" "$RES_APP"
if [ -d "$RES_APP/navigation" ]; then
  mkdir -p "$RES_APP/xml" "$RES_APP/values"
  alias_file=$RES_APP/values/zz_navigation_aliases.xml
  echo '<?xml version="1.0" encoding="utf-8"?><resources>' > "$alias_file"
  for f in "$RES_APP"/navigation/*.xml; do
    n=$(basename "$f" .xml)
    [ -e "$RES_APP/xml/navigation_$n.xml" ] && { echo "name clash: xml/navigation_$n.xml" >&2; exit 1; }
    mv "$f" "$RES_APP/xml/navigation_$n.xml"
    echo "  <item type=\"navigation\" name=\"$n\">@xml/navigation_$n</item>" >> "$alias_file"
  done
  echo '</resources>' >> "$alias_file"
  rm -rf "$RES_APP/navigation"
fi
[ -z "$(ls -d "$RES_APP"/navigation-* 2>/dev/null)" ] || { echo "qualified navigation-* dirs not handled" >&2; exit 1; }
find "$RES_APP" -name '*.xml' ! -path '*/values*' -exec sed -i 's/"@id\//"@+id\//g' {} +

# ---- 4: aapt -----------------------------------------------------------------
# -S order = overlay priority (first wins): app, then libraries.
# --extra-packages: the AAR packages whose classes use their R class (an AAR's
# classes.jar has no R; aapt writes one per package, all with the app's ids).
# Each R.java holds every resource (~2 MB here), so only the packages that some
# class refers to are written (20 of the 38 with an R.txt here); ALL_R=1 writes one for every AAR
# with a non-empty R.txt; EXTRA_R_PACKAGES=a.b:c.d adds more.
grep -rhoaE --include='*.class' '[A-Za-z0-9_/]+/R\$' "$CLASSES" | sort -u > "$BUILD/r-refs.txt" || true
S_ARGS=(-S "$RES_APP")
PKGS=()
for dir in "$AARS"/*/; do
  dir=${dir%/}
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then S_ARGS+=(-S "$dir/res"); fi
  [ -s "$dir/R.txt" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  if [ "${ALL_R:-0}" = 1 ] || grep -q "${pkg//.//}/R\\$\$" "$BUILD/r-refs.txt"; then PKGS+=("$pkg"); fi
done
if [ -n "${EXTRA_R_PACKAGES:-}" ]; then IFS=: read -r -a more <<< "$EXTRA_R_PACKAGES"; PKGS+=("${more[@]}"); fi
EXTRA=$(IFS=:; echo "${PKGS[*]}")

rm -rf "$GEN"; mkdir -p "$GEN"
ASSETS=()
if [ -d "$BASEDIR/src/main/assets" ]; then ASSETS=(-A "$BASEDIR/src/main/assets"); fi
CMD=("$AAPT" package -f -m --auto-add-overlay
     -M "$MANIFEST"
     -I "$FRAMEWORK_RES"
     "${S_ARGS[@]}"
     "${ASSETS[@]}"
     --extra-packages "$EXTRA"
     -J "$GEN"
     -F "$APK")
printf '%q ' "${CMD[@]}" > "$BUILD/aapt-command.txt"; echo >> "$BUILD/aapt-command.txt"
"${CMD[@]}"
echo "aapt: $(( ${#S_ARGS[@]} / 2 )) res dirs, ${#PKGS[@]} extra packages, $(find "$GEN" -name R.java | wc -l) R.java, apk $(stat -c %s "$APK") bytes"
