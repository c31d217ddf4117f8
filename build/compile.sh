#!/usr/bin/env bash
# Compiles the parts of the app that pom.xml lists: Epoxy's processor over them (kapt writes the
# XxxModel_ classes), then Kotlin (with @Parcelize), then javac, all into TARGET/classes, where
# build/android.sh has already put the AARs' classes.
# Usage: build/compile.sh TARGET_DIR CLASS_PATH_FILE "FOLDER ..." "LEFT_OUT ..."
# (folders under src/main/java; LEFT_OUT: files or folders among them that are not compiled)
set -euo pipefail
cd "$(dirname "$0")/.."
T=$(realpath -m "$1")
CP="$(tr ':' '\n' < "$2" | grep -v '\.aar$' | paste -sd: -):$T/aar-classes"
read -r -d "" -a parts <<< "$3" || true
read -r -d "" -a left_out <<< "${4:-}" || true

# The compilers' own class path (build/kotlin/pom.xml), and the processor's.
mvn -q -B -f build/kotlin/pom.xml dependency:build-classpath -Dmdep.outputFile="$T/compilers.cp" >/dev/null
AP=$(cat "$T/compilers.cp")
KC=$(tr ':' '\n' < "$T/compilers.cp" | grep -E '/(kotlin-compiler-embeddable|kotlin-stdlib|kotlin-script-runtime|kotlin-reflect|kotlin-daemon-embeddable|trove4j|annotations)-[0-9.]+\.jar$' | grep -v 'stdlib-(jdk|common)' | paste -sd: -)
jar_of() { tr ':' '\n' < "$T/compilers.cp" | grep "/$1-[0-9.]*\.jar$"; }
PARCELIZE=$(jar_of kotlin-parcelize-compiler)
KAPT=$(jar_of kotlin-annotation-processing-embeddable)

src=("$T/generated-sources/r" stubs/java)
for p in "${parts[@]}"; do src+=("src/main/java/$p"); done
kotlinc() { java -Xss8m -Xmx10g -cp "$KC" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect \
    -jvm-target 17 -nowarn -Xplugin="$PARCELIZE" -Xnullability-annotations=@android.annotation:ignore -cp "$CP" "$@"; }

G=$T/generated-sources/kapt
rm -rf "$G" "$T/kapt"; mkdir -p "$G" "$T/kapt/stubs" "$T/kapt/classes" "$T/kapt/incremental"
opt=plugin:org.jetbrains.kotlin.kapt3
# Kotlin is handed files, not folders: a folder would be a Java source root of its own, where the
# Java classes of a package that lies deeper in the tree are not found.
skip() { if [ ${#left_out[@]} -eq 0 ]; then cat; else grep -vE "^src/main/java/($(IFS='|'; echo "${left_out[*]}"))(/|$)"; fi; }
find "${src[@]}" -name '*.kt' -o -name '*.java' | skip > "$T/sources.txt"
if grep -q '\.kt$' "$T/sources.txt"; then
    kotlinc -Xplugin="$KAPT" -P "$opt:aptMode=stubsAndApt" -P "$opt:sources=$G" -P "$opt:classes=$T/kapt/classes" \
        -P "$opt:stubs=$T/kapt/stubs" -P "$opt:incrementalData=$T/kapt/incremental" -P "$opt:correctErrorTypes=true" \
        $(tr ':' '\n' <<< "$AP" | sed "s|^|-P\n$opt:apclasspath=|") @"$T/sources.txt"
    { cat "$T/sources.txt"; find "$G" -name '*.java' -o -name '*.kt'; } > "$T/kotlin-sources.txt"
    kotlinc -d "$T/classes" @"$T/kotlin-sources.txt"
fi
grep '\.java$' "$T/sources.txt" > "$T/java-sources.txt" || true
find "$G" -name '*.java' >> "$T/java-sources.txt"
javac -nowarn -Xmaxerrs 100000 -encoding UTF-8 -proc:none --release 17 -d "$T/classes" -cp "$T/classes:$CP" @"$T/java-sources.txt"
