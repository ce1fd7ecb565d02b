#!/usr/bin/env bash
# Prepares the Android side of the Maven build (run by exec-maven-plugin at generate-sources,
# after maven-dependency-plugin has copied every AAR into target/aars):
#  1. unpacks each AAR into target/aars-unpacked/<name>; its classes.jar and libs/*.jar go into
#     target/classes (test-only AARs, see TEST_AARS, into target/test-classes);
#  2. merges every AAR's assets/ into target/merged-assets;
#  3. copies every AAR's res/ into target/aars-res/<name>, rewritten so Debian's aapt v1 (API 29)
#     accepts it: drops -vNN folders with NN > 29, @id/ -> @+id/, <id> -> <item type="id">,
#     no format on android: attrs, android:lStar -> android_lStar (float) and its uses dropped;
#  4. runs aapt: R classes into target/generated-sources/r, resource APK target/resources.ap_.
# Idempotent: every output is rebuilt from scratch on each run. Needs bash, python3 and aapt.
set -euo pipefail
cd "$(dirname "$0")/.."

TEST_AARS="monitor espresso-idling-resource"   # artifactIds of the test-scope AARs
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
T=target

command -v aapt >/dev/null || { echo "prepare-android: aapt not found (apt-get install -y aapt android-framework-res)" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "prepare-android: $FRAMEWORK missing (apt-get install -y android-framework-res)" >&2; exit 1; }
[ -f src/main/AndroidManifest.xml ] || { echo "prepare-android: src/main/AndroidManifest.xml missing" >&2; exit 1; }
ls "$T"/aars/*.aar >/dev/null 2>&1 || { echo "prepare-android: no AAR in $T/aars (copy-dependencies must run first)" >&2; exit 1; }

rm -rf "$T/aars-unpacked" "$T/aars-res" "$T/merged-assets" "$T/generated-sources/r" "$T/resources.ap_"
mkdir -p "$T/classes" "$T/test-classes" "$T/merged-assets" "$T/generated-sources/r"

# Steps 1-3 in python; prints "-S <res dir>" lines and one "PACKAGES a:b:c" line for aapt.
python3 - "$T" "$TEST_AARS" > "$T/aapt-args.txt" <<'EOF'
import glob, os, re, shutil, sys, zipfile

T, test_aars = sys.argv[1], sys.argv[2].split()
packages, res_dirs = [], []

def rewrite(text):
    text = text.replace('="@id/', '="@+id/')
    text = re.sub(r'<id(\s[^>]*?)\s*/>', r'<item type="id"\1/>', text)
    text = re.sub(r'<attr\s[^>]*name="android:[^"]*"[^>]*>',
                  lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), text)
    text = re.sub(r'<attr\s+name="android:lStar"\s*/>', '<attr name="android_lStar" format="float"/>', text)
    return re.sub(r'\s+android:lStar="[^"]*"', '', text)

for aar in sorted(glob.glob(f'{T}/aars/*.aar')):
    name = os.path.basename(aar)[:-4]
    out = f'{T}/aars-unpacked/{name}'
    with zipfile.ZipFile(aar) as z:
        z.extractall(out)
    is_test = any(re.fullmatch(re.escape(a) + r'-[0-9].*', name) for a in test_aars)
    classes_dir = f'{T}/test-classes' if is_test else f'{T}/classes'
    for jar in glob.glob(f'{out}/classes.jar') + glob.glob(f'{out}/libs/*.jar'):
        with zipfile.ZipFile(jar) as z:
            z.extractall(classes_dir, [n for n in z.namelist() if not n.startswith('META-INF/')])
    if is_test:
        continue
    if os.path.isdir(f'{out}/assets'):
        shutil.copytree(f'{out}/assets', f'{T}/merged-assets', dirs_exist_ok=True)
    manifest = open(f'{out}/AndroidManifest.xml', encoding='utf-8').read()
    pkg = re.search(r'\bpackage="([^"]+)"', manifest)
    if pkg and pkg.group(1) not in packages:
        packages.append(pkg.group(1))
    if not os.path.isdir(f'{out}/res'):
        continue
    res = f'{T}/aars-res/{name}'
    for folder in sorted(os.listdir(f'{out}/res')):
        v = re.search(r'-v(\d+)(?=-|$)', folder)
        if v and int(v.group(1)) > 29:
            continue
        for f in os.listdir(f'{out}/res/{folder}'):
            src, dst = f'{out}/res/{folder}/{f}', f'{res}/{folder}/{f}'
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            if f.endswith('.xml'):
                with open(src, encoding='utf-8') as i, open(dst, 'w', encoding='utf-8') as o:
                    o.write(rewrite(i.read()))
            else:
                shutil.copyfile(src, dst)
    if os.path.isdir(res):
        res_dirs.append(res)

for r in res_dirs:
    print('-S', r)
print('PACKAGES', ':'.join(packages))
EOF

lib_res=() packages=""
while read -r key value; do
  if [ "$key" = PACKAGES ]; then packages=$value; else lib_res+=("$key" "$value"); fi
done < "$T/aapt-args.txt"

app_res=()
[ -d src/main/res ] && app_res=(-S src/main/res)

if ! aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml "${app_res[@]}" "${lib_res[@]}" \
    -I "$FRAMEWORK" -A "$T/merged-assets" \
    -J "$T/generated-sources/r" -F "$T/resources.ap_" \
    --extra-packages "$packages"; then
  echo "prepare-android: FAILED: aapt could not compile the resources (see the errors above)" >&2
  exit 1
fi
echo "prepare-android: R classes in $T/generated-sources/r, resources in $T/resources.ap_"
