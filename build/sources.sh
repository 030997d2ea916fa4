#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources: lays every source file under src/main/java that
# build/left-out.txt does not name into target/generated-sources/main, which kotlinc and javac compile.
# Args: <basedir> <target dir>
set -euo pipefail
BASE="$1"; OUT="$2/generated-sources/main"
rm -rf "$OUT"; mkdir -p "$OUT"
cd "$BASE/src/main/java"
find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' | sort |
  awk 'NR==FNR { sub(/[ \t]*#.*/, ""); if ($0 != "") out[++n] = $0; next }
       { for (i = 1; i <= n; i++) if (index($0, out[i]) == 1) next; print }' "$BASE/build/left-out.txt" - |
  while IFS= read -r f; do mkdir -p "$OUT/$(dirname "$f")"; ln "$f" "$OUT/$f" 2>/dev/null || cp "$f" "$OUT/$f"; done
