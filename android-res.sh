#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin
# has copied every resolved AAR into target/aars/ (test-scoped ones into target/aars-test/).
#  1. puts each AAR's classes.jar (+ libs/*.jar) onto the classpath by extracting into target/classes
#     (target/test-classes for test-scoped AARs)
#  2. runs Debian's aapt (aapt1) over app res + every AAR res -> R.java (app + library packages) and target/app.ap_
#  3. writes com/android/tools/test_config.properties for Robolectric's binary-resources mode
set -euo pipefail
BASEDIR=$(cd "$(dirname "$0")" && pwd)
T="$BASEDIR/target"
FW=/usr/share/android-framework-res/framework-res.apk
GEN="$T/generated-sources/aapt"

if ! command -v aapt >/dev/null || [ ! -f "$FW" ]; then
  echo "[android-res] installing aapt + android-framework-res" >&2
  apt-get install -y -q aapt android-framework-res >&2 || { apt-get update -q >&2 && apt-get install -y -q aapt android-framework-res >&2; }
fi

extract() { # $1 = aar dir, $2 = classes output dir
  mkdir -p "$2"
  rm -rf "$1" && mkdir -p "$1" && unzip -qo "$1.aar" -d "$1"
  # aapt1 cannot parse some aapt2-era constructs found in AAR res/values: rewrite them in place
  if compgen -G "$1/res/values*/*.xml" >/dev/null; then
    sed -E -i \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e '/<attr [^>]*name="android:/ s/ format="[^"]*"//' \
      "$1"/res/values*/*.xml
  fi
  # aapt2 accepts forward references "@id/x" to ids declared later; aapt1 needs "@+id/x"
  if [ -d "$1/res" ]; then
    find "$1/res" -path '*/values*' -prune -o -name '*.xml' -print0 | xargs -0 -r sed -i 's#"@id/#"@+id/#g'
  fi
  for j in "$1"/classes.jar "$1"/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -qo "$j" -d "$2"
  done
  return 0
}

RES_ARGS=() ; LIBS=()
for a in "$T"/aars/*.aar; do
  d=${a%.aar}
  extract "$d" "$T/classes"
  if [ -d "$d/res" ]; then RES_ARGS+=(-S "$d/res"); fi
  # a library needs an R class in its own package iff it declares resources (non-empty R.txt)
  if [ -s "$d/R.txt" ]; then
    LIBS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)=$d/R.txt")
  fi
done
for a in "$T"/aars-test/*.aar; do [ -f "$a" ] && extract "${a%.aar}" "$T/test-classes"; done

rm -rf "$GEN" && mkdir -p "$GEN"
set -x
aapt package -f --no-crunch --auto-add-overlay \
  -M "$BASEDIR/src/main/AndroidManifest.xml" \
  -S "$BASEDIR/src/main/res" "${RES_ARGS[@]}" -A "$BASEDIR/src/main/assets" \
  -I "$FW" \
  -m -J "$GEN" --output-text-symbols "$T" \
  -F "$T/app.ap_"
{ set +x; } 2>/dev/null

# R classes for the library packages: only the symbols listed in each AAR's R.txt, with the
# final ids from the app's R.txt (what AGP does; aapt's --extra-packages would copy the full
# app R into every package: ~3 MB of source each).
for lib in "${LIBS[@]}"; do
  pkg=${lib%%=*}; rtxt=${lib#*=}
  out="$GEN/${pkg//.//}/R.java"; mkdir -p "$(dirname "$out")"
  [ -f "$out" ] && continue   # two AARs sharing a package: first one wins
  awk -v pkg="$pkg" '
    NR == FNR { k = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[k] = v; jt[k] = $1; next }
    (($2 " " $3) in val) && !(($2 " " $3) in seen) {
      k = $2 " " $3; seen[k] = 1; types[$2] = 1
      body[$2] = body[$2] "    public static " (jt[k] == "int" ? "final " : "") jt[k] " " $3 " = " val[k] ";\n" }
    END { printf "package %s;\n\npublic final class R {\n", pkg
          for (t in types) printf "  public static final class %s {\n%s  }\n", t, body[t]
          print "}" }' "$T/R.txt" "$rtxt" > "$out"
done

CFG="$T/test-classes/com/android/tools"
mkdir -p "$CFG"
cat > "$CFG/test_config.properties" <<PROPS
android_merged_manifest=$BASEDIR/src/main/AndroidManifest.xml
android_resource_apk=$T/app.ap_
android_custom_package=com.zennerio.laekr.huchuan
PROPS
echo "[android-res] ok: ${#LIBS[@]} library R classes, $(unzip -l "$T/app.ap_" | tail -1)"
