#!/usr/bin/env python3
"""Rewrites build/left-out.txt: the parts' source files that do not compile yet.

Run after `mvn generate-sources` (for R, the unpacked AARs and target/classpath.txt, written by
`mvn dependency:build-classpath -Dmdep.outputFile=target/classpath.txt -Dmdep.includeScope=compile`). It compiles every Java file
of the parts (one copy of each class: build/duplicates.txt names the copies left out for good),
with stubs/ and R, drops the files javac reports errors in, and repeats until the rest compiles. The first round's
errors, of every file, stay in target/trial-errors.log.
Kotlin files stay listed until they are taken off the list by hand (kotlinc is not run here).
"""
import os
import re
import subprocess
import sys
import tempfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(ROOT)
ERR = re.compile(r"^(/[^:]+\.java):\d+: error:", re.M)


def part_files():
    out = []
    for part in sorted(os.listdir(".")):
        src = os.path.join(part, "src", "main", "java")
        if part[:1].isdigit() and os.path.isdir(src):
            for top, _, files in os.walk(src):
                out += [os.path.join(top, f) for f in files if f.endswith((".java", ".kt"))]
    return sorted(out)


def listed(path):
    if not os.path.exists(path):
        return []
    return [l.strip() for l in open(path) if l.strip() and not l.startswith("#")]


def main():
    dups = set(listed("build/duplicates.txt"))
    before = set(listed("build/left-out.txt"))
    files = [f for f in part_files() if f not in dups]
    left = {f for f in files if f.endswith(".kt") and (f in before or not before)}
    extra = []
    for d in ("stubs", "target/generated-sources/r"):
        for top, _, fs in os.walk(d):
            extra += [os.path.join(top, f) for f in fs if f.endswith(".java")]
    cp = open("target/classpath.txt").read().strip() + os.pathsep + "target/classes"
    out_dir = tempfile.mkdtemp()
    for round_no in range(1, 100):
        todo = [f for f in files if f not in left and f.endswith(".java")]
        with open(os.path.join(out_dir, "args"), "w") as a:
            a.write("\n".join('"%s"' % os.path.abspath(f) for f in todo + extra))
        r = subprocess.run(["javac", "-J-Xmx12g", "-nowarn", "-Xmaxerrs", "1000000", "-XDshould-stop.ifError=FLOW",
                            "-source", "8", "-target", "8", "-encoding", "UTF-8", "-implicit:none",
                            "-sourcepath", "", "-cp", cp, "-d", out_dir, "@" + os.path.join(out_dir, "args")],
                           capture_output=True, text=True)
        if round_no == 1:
            with open("target/trial-errors.log", "w") as log:
                log.write(r.stdout + r.stderr)
        bad = {os.path.relpath(p) for p in ERR.findall(r.stdout + r.stderr)}
        stub_bad = [b for b in bad if not b.startswith(tuple("0123456789"))]
        if stub_bad:
            sys.exit("errors outside the parts: %s\n%s" % (stub_bad, (r.stdout + r.stderr)[-3000:]))
        print("round %d: %d files, %d with errors" % (round_no, len(todo), len(bad)), flush=True)
        if not bad:
            break
        left |= bad
    with open("build/left-out.txt", "w") as f:
        f.write("# The parts' source files left out of the build: they do not compile yet.\n")
        f.write("# build/update-left-out.py rewrites this list; it only shrinks.\n")
        f.write("".join(p + "\n" for p in sorted(left | dups)))
    print("%d of %d files in the build" % (len(files) - len(left), len(files) + len(dups)))


if __name__ == "__main__":
    main()
