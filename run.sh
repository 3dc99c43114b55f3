#!/usr/bin/env bash
# Starts the program: the backend stand-in on a loopback port and the app under Robolectric from its
# launcher activity (run.ProgramRun), then runs the steps of the file given as $1, or of standard
# input, one a line: tap <id|text>, tapchild <id> <n>, type <id> <text>, scroll <id> <dy>, back,
# open <uri>, nav <url>, wait <ms>, shot <file.png>, grant, im <json>, unity <message>, wechat <ext>,
# push <kind> <msgId> <customContent>, kick, net off|on, background, foreground. After each step it
# prints the screen: activity, fragments, dialogs, the visible views, new toasts and the clipboard.
set -euo pipefail
cd "$(dirname "$0")"
[ -f target/test-classes/run/ProgramRun.class ] || mvn -B -ntp -q test-compile
[ -f target/run.classpath ] || mvn -B -ntp -q dependency:build-classpath -Dmdep.outputFile=target/run.classpath -Dmdep.includeScope=test
exec java -Drobolectric.usePreinstrumentedJars=false --add-opens java.base/java.io=ALL-UNNAMED \
  -Dsteps="${1:-}" -cp "target/test-classes:target/classes:$(cat target/run.classpath)" \
  org.junit.runner.JUnitCore run.ProgramRun
