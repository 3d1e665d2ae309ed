#!/bin/bash
# usage: android-res.sh AARS_DIR APP_MANIFEST APP_RES FRAMEWORK_APK OUT_DIR
set -euo pipefail
AARS=$1; MAN=$2; RES=$3; FWAPK=$4; OUT=$5
HERE=$(cd "$(dirname "$0")" && pwd)
mkdir -p "$OUT"
MAXAPI=29 python3 "$HERE/resprep.py" "$AARS" "$OUT/libres" > "$OUT/resprep.log"
rm -rf "$OUT/flat" "$OUT/r"; mkdir -p "$OUT/flat" "$OUT/r"
RARGS=()
while read -r d p; do
  aapt2 compile --dir "$OUT/libres/$d" -o "$OUT/flat/$d.zip"
  RARGS+=(-R "$OUT/flat/$d.zip")
done < "$OUT/libres/libs.txt"
aapt2 compile --dir "$RES" -o "$OUT/flat/app.zip"
PK=$(awk '{print $2}' "$OUT/libres/libs.txt" | sort -u | paste -sd:)
# packages of SDK sources that import an R of their own (tools/r-packages.txt, one a line)
[ -s "$HERE/r-packages.txt" ] && PK="$PK:$(paste -sd: "$HERE/r-packages.txt")"
# the id tables in the code (app/resources/DrawableIds …) keep their numbers: aapt2 --stable-ids
APPPKG=$(grep -o 'package="[^"]*"' "$MAN" | head -1 | sed 's/package="//;s/"//')
python3 "$HERE/stable-ids.py" "$(dirname "$MAN")/java" "$APPPKG" > "$OUT/stable-ids.txt"
# the app's assets (src/main/assets) go into the resource apk, where Robolectric reads them
AARGS=(); [ -d "$(dirname "$RES")/assets" ] && AARGS=(-A "$(dirname "$RES")/assets")
aapt2 link -o "$OUT/resources.ap_" -I "$FWAPK" --manifest "$MAN" --java "$OUT/r" \
  --auto-add-overlay --extra-packages "$PK" "${RARGS[@]}" -R "$OUT/flat/app.zip" \
  --no-version-vectors --stable-ids "$OUT/stable-ids.txt" "${AARGS[@]}" --output-text-symbols "$OUT/R.txt" 2>&1 | grep -v 'Unknown chunk type' || true
test -f "$OUT/resources.ap_"
cp "$MAN" "$OUT/AndroidManifest.xml"
mkdir -p "$OUT/assets"
echo "android-res: $(find "$OUT/r" -name R.java | wc -l) R.java files"
# Robolectric binary-resources config (read from the test class path)
TC="$OUT/test-config/com/android/tools"; mkdir -p "$TC"
cat > "$TC/test_config.properties" <<EOP
android_resource_apk=$OUT/resources.ap_
android_merged_manifest=$OUT/AndroidManifest.xml
android_merged_assets=$OUT/assets
android_custom_package=$(grep -o 'package="[^"]*"' "$MAN" | head -1 | sed 's/package="//;s/"//')
EOP
