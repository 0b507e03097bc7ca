set -e
cd target
mkdir -p r classes test-classes/com/android/tools
res=() packages=()
for aar in dependency/*.aar; do
  dir=${aar%.aar}
  mkdir -p $dir && (cd $dir && jar xf ../$(basename $aar))
  [ -f $dir/classes.jar ] && (cd classes && jar xf ../$dir/classes.jar)
  if [ -n "$(ls $dir/res 2>/dev/null)" ]; then
    res+=(-S $dir/res)
    packages+=($(grep -o 'package="[^"]*"' $dir/AndroidManifest.xml | cut -d'"' -f2))
  fi
done
manifest=$PWD/../src/main/AndroidManifest.xml
aapt package -f -m --auto-add-overlay -M $manifest -S ../src/main/res "${res[@]}" \
  --extra-packages $(IFS=:; echo "${packages[*]}") -J r -F res.apk \
  -I /usr/share/android-framework-res/framework-res.apk
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' $manifest $PWD/res.apk \
  > test-classes/com/android/tools/test_config.properties
