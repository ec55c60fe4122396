#!/usr/bin/env bash
# The start command: boots the app under Robolectric against the replacement server and reads commands from
# standard input (see Launcher.kt); screenshots go to target/launcher/.
set -euo pipefail
cd "$(dirname "$0")/.."
B=${BUILD_DIR:-prep/target}
bash build.sh test-compile -q >&2
M=$(cd "$B" && pwd); [ -n "${BUILD_DIR:-}" ] && M="$M/maven" || M=target
cp=$(mvn -q -B dependency:build-classpath -Dprep="$(cd "$B" && pwd)" -Dmdep.includeScope=test -Dmdep.outputFile=/dev/stdout | sed "s/\x1b\[[0-9;]*m//g")
exec java -Xmx2g -Drobolectric.usePreinstrumentedJars=false -cp "$M/test-classes:$M/classes:$cp" \
  org.junit.runner.JUnitCore launcher.Launcher
