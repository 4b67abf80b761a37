set -e
cd target
rm -rf aar gen && mkdir -p aar gen classes
res= pkgs=
for f in $(sed -n 's/.*aar=//p' aars); do
  d=aar/$(basename $f .aar)
  unzip -qo $f -d $d
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d classes
  pkgs=$pkgs:$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)
  [ -d $d/res ] || continue
  res="$res -S $d/res"
  # framework-res.apk is API 29: it has no android:lStar, and aapt reads no <id name=...>
  find $d/res -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/' \
    -e 's/<attr name="android:lStar"/<attr format="float" name="android_lStar"/' {} +
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
  --extra-packages ${pkgs#:} -I /usr/share/android-framework-res/framework-res.apk -J gen -F iwork.apk
