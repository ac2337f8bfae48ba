#!/usr/bin/env bash
# Resource step of the Maven build (generate-sources), done as Android's build does it:
# unpacks the AARs that maven-dependency-plugin copied, puts their classes on the class path
# (target/classes, target/test-classes), compiles every res folder with aapt2, links them against
# android-all into target/resources.ap_ keeping the ids that src/main/java/.../R.java gives,
# fails when any of those ids differs, writes an R class for each library package and the
# test_config.properties that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")"
APP=com.veltano.ultimateantitheftalarm
T=target
R_JAVA=src/main/java/${APP//.//}/R.java
rm -rf $T/aar $T/flat $T/generated-sources/r
mkdir -p $T/aar $T/flat $T/generated-sources/r $T/classes $T/test-classes/com/android/tools

aapt2() {
  if [ "$(uname -m)" = x86_64 ]; then
    $T/tools/aapt2 "$@"
  else
    qemu-x86_64 /usr/x86_64-linux-gnu/lib/ld-linux-x86-64.so.2 \
      --library-path /usr/x86_64-linux-gnu/lib $T/tools/aapt2 "$@"
  fi
}
[ -x $T/tools/aapt2 ] || (cd $T/tools && unzip -oq aapt2-linux.jar aapt2 && chmod +x aapt2)

# Unpack: classes of main AARs into target/classes, of test AARs into target/test-classes.
unpack() { # aar file, classes dir
  local dir=$T/aar/$(basename "$1" .aar)
  mkdir -p "$dir" && unzip -oq "$1" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -oq "$jar" -d "$2"
  done
  true
}
for aar in $T/test-aars/*.aar; do unpack "$aar" $T/test-classes; done
libs=()
for aar in $T/aars/*.aar; do
  unpack "$aar" $T/classes
  dir=$T/aar/$(basename "$aar" .aar)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    aapt2 compile --dir "$dir/res" -o $T/flat/$(basename "$dir").zip
    libs+=(-R $T/flat/$(basename "$dir").zip)
  fi
done
aapt2 compile --dir src/main/res -o $T/flat/app.zip

# The ids of the given R.java, as aapt2's stable ids (R.java's AppTheme_NoActionBar is the
# resource AppTheme.NoActionBar).
awk -v pkg=$APP '
  /static final class/ { type = $5 }
  /public static final int / { name = $5; sub(/;/, "", $7); if (type == "style") gsub(/_/, ".", name)
    printf "%s:%s/%s = 0x%08x\n", pkg, type, name, $7 }' $R_JAVA > $T/stable-ids.txt

aapt2 link -I $T/tools/android-all.jar --manifest src/main/AndroidManifest.xml \
  -o $T/resources.ap_ --auto-add-overlay --stable-ids $T/stable-ids.txt \
  --output-text-symbols $T/R.txt -A src/main/assets "${libs[@]}" -R $T/flat/app.zip

# Every id of R.java must be the linked one.
awk 'NR == FNR { if ($1 == "int") id[$2 "/" $3] = $4; next }
  { split($1, a, ":"); key = a[2]; if (key ~ /^style\//) gsub(/\./, "_", key)
    if (id[key] != $3) { print "R.java id differs from the linked resources: " key " " $3 " != " id[key]; bad = 1 } }
  END { exit bad }' $T/R.txt $T/stable-ids.txt

# An R class for each library package, with the linked values.
for dir in $T/aar/*/; do
  [ -s "$dir/R.txt" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  out=$T/generated-sources/r/${pkg//.//}
  [ -f "$out/R.java" ] && continue
  mkdir -p "$out"
  awk -v pkg="$pkg" 'NR == FNR { line[$2 " " $3] = $0; next }
    { l = line[$2 " " $3]; if (l == "") next; split(l, f, " "); t[f[2]] = t[f[2]] decl(l, f) }
    function decl(l, f,   v) {
      if (f[1] == "int[]") { v = l; sub(/^[^{]*/, "", v); return "    public static final int[] " f[3] " = " v ";\n" }
      return "    public static final int " f[3] " = " f[4] ";\n" }
    END { print "package " pkg ";\n\npublic final class R {"
      for (k in t) print "  public static final class " k " {\n" t[k] "  }"
      print "}" }' $T/R.txt "$dir/R.txt" > "$out/R.java"
done

cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=$APP
EOF
