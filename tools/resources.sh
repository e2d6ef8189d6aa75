#!/bin/bash
# Run by the pom (generate-sources): unpacks the AARs onto the classpath, links the resources with
# Debian's aapt2 into target/resources.ap_, compiles the libraries' R classes and writes Robolectric's
# test_config.properties. The app's R stays src/main/java/com/alvenia/ielts/R.java: its ids are pinned
# with --stable-ids, and the link fails if aapt2 gives any of them another value.
set -euo pipefail
export LC_ALL=C
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
RJAVA=src/main/java/com/alvenia/ielts/R.java
# The sources copy and the app's classes are made anew, so a file put back on the exclusion list leaves no trace.
rm -rf $T/sources $T/classes/com/alvenia $T/generated-sources/kapt
mkdir -p $T/aar $T/classes $T/test-classes/com/android/tools $T/res-zips

packages=()
for aar in $T/aars/*.aar; do
  n=$(basename "$aar" .aar)
  d=$T/aar/$n
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && unzip -qo "$aar" -d "$d"
    # Keep META-INF/*.kotlin_module: Kotlin needs them for top-level functions.
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d $T/classes
    done
    # androidx.core declares android:lStar (API 31), which the API 29 framework here lacks.
    if [ -f "$d/res/values/values.xml" ]; then
      sed -i 's|<attr name="android:lStar"/>|<attr name="android_lStar" format="float"/>|' "$d/res/values/values.xml"
    fi
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      aapt2 compile --dir "$d/res" -o $T/res-zips/"$n".zip
    fi
  fi
  if [ -f $T/res-zips/"$n".zip ]; then
    packages+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done

# Every field of R.java, as aapt2's stable ids: "com.alvenia.ielts:type/name = 0x7f......".
# A style whose name starts with a capital has dots where the field has underscores (AppTheme_Splash).
awk '
  /public static final class [a-z]+ \{/ { type = $5 }
  type != "" && type != "styleable" && /public static int [A-Za-z0-9_]+ = [0-9]+;/ {
    name = $4; value = $6; sub(/;/, "", value)
    if (type == "style" && name ~ /^[A-Z]/) gsub(/_/, ".", name)
    printf "com.alvenia.ielts:%s/%s = 0x%08x\n", type, name, value
  }' $RJAVA > $T/stable-ids.txt

rm -f $T/res-zips/app.zip
aapt2 compile --dir src/main/res -o $T/res-zips/app.zip
libs=()
for z in $T/res-zips/*.zip; do [ "$z" != $T/res-zips/app.zip ] && libs+=(-R "$z"); done
rm -rf $T/r-new && mkdir -p $T/r-new
aapt2 link -o $T/resources.ap_ -I $FW --manifest src/main/AndroidManifest.xml -A src/main/assets \
  --auto-add-overlay --non-final-ids --stable-ids $T/stable-ids.txt \
  "${libs[@]}" -R $T/res-zips/app.zip \
  --java $T/r-new --extra-packages "$(IFS=:; echo "${packages[*]}")"

# The ids aapt2 gave the app's resources must be R.java's.
fields() { awk '/class [a-z]+ *\{/ { match($0, /class [a-z]+/); type = substr($0, RSTART + 6, RLENGTH - 6) }
  match($0, /int [A-Za-z0-9_]+ *= *(0x[0-9a-f]+|[0-9]+);/) {
    split(substr($0, RSTART + 4, RLENGTH - 5), f, / *= */); print type "/" f[1], f[2] }' "$1" |
  while read -r k v; do printf '%s %d\n' "$k" "$v"; done | sort; }
fields $RJAVA > $T/r-kept.txt
fields $T/r-new/com/alvenia/ielts/R.java > $T/r-linked.txt
bad=$(join $T/r-kept.txt $T/r-linked.txt | awk '$2 != $3')
if [ -n "$bad" ]; then echo "aapt2 gave these resources other ids than R.java:"; echo "$bad"; exit 1; fi
rm -rf $T/r-new/com/alvenia/ielts

# The libraries' R classes: compiled again only when they change.
sum=$(find $T/r-new -name R.java | sort | xargs cat | md5sum | cut -d' ' -f1)
if [ "$sum" != "$(cat $T/r-classes.md5 2>/dev/null)" ]; then
  find $T/r-new -name R.java > $T/r-files.txt
  javac -J-Xmx4g -nowarn -encoding UTF-8 --release 17 -d $T/classes @$T/r-files.txt
  echo "$sum" > $T/r-classes.md5
fi

cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.alvenia.ielts
EOF
