#!/usr/bin/env bash
# Android build prelude, run by Maven (exec-maven-plugin, generate-sources) from the project root:
#  1. unpack each AAR copied by maven-dependency-plugin (target/aar-files/*.aar) to target/aars/<name>/
#  2. explode each AAR's classes.jar into target/classes  (=> on kotlinc/javac/surefire class paths)
#  3. aapt v1 (Debian, API 29 framework-res): R.java for the app (manifest package) and for every AAR
#     package that has an R.txt -> target/generated-sources/r ; resource apk incl. assets -> target/app.ap_
set -euo pipefail
cd "$(dirname "$0")/.."

FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null || [ ! -f "$FRAMEWORK" ]; then
  export DEBIAN_FRONTEND=noninteractive
  apt-get update -qq && apt-get install -y -qq aapt android-framework-res unzip >/dev/null
fi

T=target
rm -rf "$T/aars" "$T/generated-sources/r"
mkdir -p "$T/aars" "$T/generated-sources/r" "$T/classes"

for f in "$T"/aar-files/*.aar; do
  d="$T/aars/$(basename "$f" .aar)"
  unzip -q -o "$f" -d "$d"
  # keep META-INF: kotlinc needs the libraries' *.kotlin_module files
  if [ -f "$d/classes.jar" ]; then unzip -q -o "$d/classes.jar" -d "$T/classes"; fi
done

# aapt2-era AAR values that aapt v1 rejects -> rewrite in place
#   <id name="x"/>                        -> <item type="id" name="x"/>
#   <attr format="float" name="android:alpha"/> in a styleable -> drop the format (it re-declares a framework attr)
find "$T"/aars/*/res -path '*/values*' -name '*.xml' -exec sed -i \
  -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
#   forward references to ids declared later in the same layout (aapt2 allows, aapt v1 doesn't): @id/ -> @+id/
find "$T"/aars/*/res -name '*.xml' -not -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +

res_args=(-S src/main/res)          # app first: leftmost -S wins
extra=()
for d in "$T"/aars/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then        # library code references its own R class
    extra+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra_csv=$(printf '%s\n' "${extra[@]}" | sort -u | paste -sd: -)

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml \
  -I "$FRAMEWORK" \
  "${res_args[@]}" \
  -A src/main/assets \
  -J "$T/generated-sources/r" \
  --extra-packages "$extra_csv" \
  -F "$T/app.ap_"
