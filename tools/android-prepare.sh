#!/usr/bin/env bash
# Makes the AARs that Maven resolved usable by javac, kotlinc and Robolectric:
#  1. each AAR's classes.jar (and libs/*.jar) is unzipped into CLASSES_DIR (target/classes)
#  2. the AARs' res/ and the app's res/ are compiled and linked by aapt2 into OUT_DIR/resources.ap_
#     with the app's R.java
#  3. an R.java for each AAR package, holding the symbols of its R.txt with the app's final ids
#     (what the Android Gradle plugin does for non-namespaced apps)
#  4. the app keeps the ids of its committed R.java: aapt2 links with --stable-ids made from it, and the
#     app R.java that aapt2 writes is dropped (the committed one is compiled)
# usage: android-prepare.sh AAR_LIST_FILE CLASSES_DIR OUT_DIR MANIFEST RES_DIR ASSETS_DIR FRAMEWORK_ARSC FRAMEWORK_API APP_R_JAVA
#   AAR_LIST_FILE   ':'-separated .aar paths, written by maven-dependency-plugin:build-classpath
#   FRAMEWORK_ARSC  the framework's resources.arsc (from org.robolectric:android-all:13-robolectric-9030017;
#                   Debian's aapt2 crashes on 14's @android:drawable refs and cannot read 15's table)
#   FRAMEWORK_API   its API level (33): AAR resource dirs for newer APIs (values-v34, ...) are left out
set -euo pipefail
AAR_LIST=$1 CLASSES=$2 OUT=$3 MANIFEST=$4 RES=$5 ASSETS=$6 FRAMEWORK_ARSC=$7 FRAMEWORK_API=$8 APP_R=$9
command -v aapt2 >/dev/null || { echo "aapt2 not found: apt-get install aapt" >&2; exit 1; }
rm -rf "$OUT"; mkdir -p "$CLASSES" "$OUT/aars" "$OUT/compiled" "$OUT/gen" "$OUT/assets" "$OUT/framework"

IFS=: read -ra aars <<< "$(tr -d '\n' < "$AAR_LIST")"
for f in "${aars[@]}"; do unzip -qo "$f" -d "$OUT/aars/$(basename "$f" .aar)"; done

# 1. classes; refuse a class that two AARs both bring (two versions of one library)
jars=$(ls "$OUT"/aars/*/classes.jar "$OUT"/aars/*/libs/*.jar 2>/dev/null || true)
dups=$(for j in $jars; do unzip -Z1 "$j" | grep '\.class$' || true; done | sort | uniq -d | head -20)
if [ -n "$dups" ]; then
  echo "Classes found in two AARs (align versions in dependencyManagement):" >&2; echo "$dups" >&2; exit 1
fi
for j in $jars; do unzip -qo "$j" -d "$CLASSES"; done
rm -f "$CLASSES/META-INF/MANIFEST.MF"

# 2. resources
cp "$FRAMEWORK_ARSC" "$OUT/framework/resources.arsc"
(cd "$OUT/framework" && jar --create --no-manifest --file ../framework.apk -0 resources.arsc)
overlays=()
# lowest priority first: Maven's classpath order reversed, so that the first-declared library wins a clash
for ((i = ${#aars[@]} - 1; i >= 0; i--)); do
  d="$OUT/aars/$(basename "${aars[i]}" .aar)"
  [ -d "$d/res" ] || continue
  # resources for APIs newer than the framework table (their @android: refs would not resolve)
  for q in "$d"/res/*-v[0-9]*; do
    v=${q##*-v}
    if [[ $v =~ ^[0-9]+$ ]] && [ "$v" -gt "$FRAMEWORK_API" ]; then rm -rf "$q"; fi
  done
  if grep -rqs '<macro ' "$d/res"; then
    # Debian's aapt2 (Android 10) predates <macro> (material >= 1.5): inline @macro/x and drop the definitions
    perl -0777 -ne 'while (/<macro name="([^"]+)">(.*?)<\/macro>/sg) { print "$1\t$2\n" }' "$d"/res/values*/*.xml > "$d/macros.tsv"
    find "$d/res" -name '*.xml' -print0 | xargs -0 perl -i -pe '
      BEGIN { open(M, "<", "'"$d/macros.tsv"'") or die; while (<M>) { chomp; my ($k, $v) = split /\t/, $_, 2; $m{$k} = $v } }
      1 while s{\@macro/(\w+)}{exists $m{$1} ? $m{$1} : die "unknown macro $1\n"}e;
      s{^\s*<macro name="[^"]+">.*?</macro>\s*\n}{};'
  fi
  if [ -n "$(ls -A "$d/res")" ]; then
    aapt2 compile --dir "$d/res" -o "$OUT/compiled/$(basename "$d").zip"
    overlays+=(-R "$OUT/compiled/$(basename "$d").zip")
  fi
done
aapt2 compile --dir "$RES" -o "$OUT/compiled/app.zip"
if [ -d "$ASSETS" ]; then cp -r "$ASSETS"/. "$OUT/assets/"; fi
# the committed R.java's ids ('public static int name = 2131099679;' inside 'class color {'): pinned;
# a field stands for a resource whose name has dots (a style, Firebase's strings) where res/values has one
pkg=$(sed -n 's/^package \(.*\);/\1/p' "$APP_R")
{ grep -rhoE 'name="[^"]*\.[^"]*"' "$RES"/values*/ || true; } | sed 's/name="\(.*\)"/\1/' > "$OUT/dotted-names.txt"
awk -v pkg="$pkg" '
  FNR == NR { k = $0; gsub(/\./, "_", k); dotted[k] = $0; next }
  /static final class [a-z]+ \{/ { type = $5 }
  /public static int [A-Za-z0-9_]+ = / { name = $4; v = $6; sub(/;/, "", v)
    if (name in dotted) name = dotted[name]
    printf "%s:%s/%s = 0x%08x\n", pkg, type, name, v }' "$OUT/dotted-names.txt" "$APP_R" > "$OUT/stable-ids.txt"
# AAR res as overlays, the app's last (it wins over all)
set +e
aapt2 link -I "$OUT/framework.apk" --manifest "$MANIFEST" --auto-add-overlay --stable-ids "$OUT/stable-ids.txt" \
  "${overlays[@]}" -R "$OUT/compiled/app.zip" -A "$OUT/assets" \
  --java "$OUT/gen" --output-text-symbols "$OUT/R.txt" -o "$OUT/resources.ap_" 2> "$OUT/link.log"
rc=$?
set -e
grep -v "Unknown chunk type" "$OUT/link.log" >&2 || true
[ $rc -eq 0 ] || { echo "aapt2 link failed ($rc)" >&2; rm -f "$OUT/resources.ap_"; exit 1; }

rm -f "$OUT/gen/${pkg//.//}/R.java"

# 3. R classes of the AAR packages, from their R.txt and the app's ids
npkg=0
for d in "$OUT"/aars/*/; do
  [ -s "$d/R.txt" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && [ ! -f "$OUT/gen/${pkg//.//}/R.java" ] || continue
  mkdir -p "$OUT/gen/${pkg//.//}"
  awk -v pkg="$pkg" '
    FNR == NR { k = $1 " " $2 " " $3; $1 = $2 = $3 = ""; sub(/^ +/, ""); app[k] = $0; next }
    { k = $1 " " $2 " " $3
      if (!(k in app)) { missing++; next }
      if (!($2 in body)) types[++nt] = $2
      body[$2] = body[$2] "    public static final " $1 " " $3 " = " app[k] ";\n" }
    END {
      print "package " pkg ";\n\npublic final class R {"
      for (i = 1; i <= nt; i++) printf "  public static final class %s {\n%s  }\n", types[i], body[types[i]]
      print "}"
      if (missing) printf "%s: %d R.txt symbols not in the app table (left out)\n", pkg, missing > "/dev/stderr"
    }' "$OUT/R.txt" "$d/R.txt" > "$OUT/gen/${pkg//.//}/R.java"
  npkg=$((npkg + 1))
done
echo "android-prepare: ${#aars[@]} AARs, $(echo $jars | wc -w) jars unpacked, $((${#overlays[@]} / 2)) res dirs linked, R.java for the app + $npkg AAR packages"
