#!/usr/bin/env bash
# Unpacks the AARs that Maven resolved (target/aars.txt), puts their classes on the class path
# (target/classes), links the app's and the libraries' resources with Debian's aapt, and writes
# R for the app, for the packages the code names and for each library.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
stamp=$T/aar/.done
mkdir -p $T/aar $T/classes $T/generated-sources/aapt
if [ ! -f $stamp ] || [ $T/aars.txt -nt $stamp ]; then
  rm -rf $T/aar/*
  tr ':' '\n' < $T/aars.txt | while read -r aar; do
    [ -n "$aar" ] || continue
    d=$T/aar/$(basename "$aar" .aar)
    mkdir -p "$d" && unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d $T/classes
    done
    res="$d/res"
    [ -d "$res" ] || continue
    # aapt v1 can't read what API 30 and later added
    find "$res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\).*' -exec rm -rf {} +
    for f in "$res"/values*/*.xml; do
      [ -f "$f" ] || continue
      perl -0pi -e 's/(<attr name="android:[^"]*") format="[^"]*"/$1/g; s/<attr format="[^"]*" (name="android:)/<attr $1/g;
        s/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g;
        s/<dimen name="([^"]*)">(-?[0-9.]+%)<\/dimen>/<item type="dimen" name="$1">$2<\/item>/g' "$f"
    done
    if [ -f "$d/R.txt" ]; then
      mkdir -p "$res/values"
      { echo '<resources>'; awk '$2=="id"{print "<item type=\"id\" name=\"" $3 "\"/>"}' "$d/R.txt"; echo '</resources>'; } > "$res/values/zz_ids.xml"
    fi
  done
  touch $stamp
fi
libres=()
for r in $T/aar/*/res; do libres+=(-S "$r"); done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${libres[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/aapt -F $T/resources.ap_ \
  --output-text-symbols $T --extra-packages com.kika.modulesystem:androidx.media:com.applovin.sdk
# A library's R holds its own symbols, with the ids of the app's table
for d in $T/aar/*/; do
  [ -s "$d/R.txt" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] || continue
  out=$T/generated-sources/aapt/${pkg//.//}/R.java
  case " ${written:-} com.ikeyboard.theme.mexican.flower.style com.kika.modulesystem androidx.media com.applovin.sdk " in
    *" $pkg "*) continue ;;
  esac
  written="${written:-} $pkg"
  mkdir -p "$(dirname "$out")"
  awk -v pkg="$pkg" '
    FNR == NR { key = $2 " " $3; line[key] = $0; next }
    { key = $2 " " $3; if (!(key in line) || seen[key]++) next; types[$2]; body[$2] = body[$2] decl(line[key]) }
    function decl(l,   p, v) {
      split(l, p, " "); v = l; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v)
      if (p[1] == "int[]") { gsub(/[{}]/, "", v); return "    public static final int[] " p[3] " = {" v "};\n" }
      return "    public static final int " p[3] " = " v ";\n"
    }
    END {
      print "package " pkg ";\npublic final class R {"
      for (t in types) print "  public static final class " t " {\n" body[t] "  }"
      print "}"
    }' $T/R.txt "$d/R.txt" > "$out"
done
