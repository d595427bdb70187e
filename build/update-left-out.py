#!/usr/bin/env python3
"""Rewrites build/left-out.txt: the parts' source files that do not compile yet.

Run after `mvn generate-sources` (for R, the unpacked AARs and target/classpath.txt, written by
`mvn dependency:build-classpath -Dmdep.outputFile=target/classpath.txt -Dmdep.includeScope=compile`). It compiles every Java file
of the parts (one copy of each class: build/duplicates.txt names the copies left out for good),
with stubs/ and R, drops the files javac reports errors in, and repeats until the rest compiles. The first round's
errors, of every file, stay in target/trial-errors.log.
Kotlin files listed stay listed, unless --kotlin is given: then each round also runs kotlinc
(kotlin-compiler KOTLIN_VERSION from the local Maven repository) over the Kotlin files with the Java
files of the round, and drops the Kotlin files it reports errors in.
"""
import os
import re
import shutil
import subprocess
import sys
import tempfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(ROOT)
ERR = re.compile(r"^(/[^:]+\.java):\d+: error:", re.M)
KT_ERR = re.compile(r"^(\S+\.kt):\d+:\d+: error:", re.M)
KOTLIN_VERSION = "1.9.25"
KOTLIN_ARGS = ["-Xskip-metadata-version-check", "-Xnullability-annotations=@android.annotation:ignore",
               "-Xnullability-annotations=@android.support.annotation:ignore", "-api-version", "1.4",
               "-language-version", "1.4", "-no-stdlib", "-no-reflect", "-jvm-target", "1.8"]


def kotlin_compiler():
    repo = os.path.expanduser("~/.m2/repository/org/jetbrains")
    jars = ["kotlin/kotlin-compiler/%s/kotlin-compiler-%s.jar" % (KOTLIN_VERSION, KOTLIN_VERSION),
            "kotlin/kotlin-stdlib/%s/kotlin-stdlib-%s.jar" % (KOTLIN_VERSION, KOTLIN_VERSION),
            "kotlin/kotlin-script-runtime/%s/kotlin-script-runtime-%s.jar" % (KOTLIN_VERSION, KOTLIN_VERSION),
            "kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar",
            "intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar", "annotations/13.0/annotations-13.0.jar",
            "kotlinx/kotlinx-coroutines-core-jvm/1.5.0/kotlinx-coroutines-core-jvm-1.5.0.jar"]
    missing = [j for j in jars if not os.path.exists(os.path.join(repo, j))]
    if missing:
        sys.exit("--kotlin needs: mvn dependency:get -Dartifact=org.jetbrains.kotlin:kotlin-compiler:" + KOTLIN_VERSION)
    return os.pathsep.join(os.path.join(repo, j) for j in jars)


def library_classpath():
    """The served libraries, with the AARs' classes but none of the app's own earlier output."""
    jars = []
    for top, _, fs in os.walk("target/aar-jars"):
        jars += [os.path.join(top, f) for f in fs if f.endswith(".jar")]
    return os.pathsep.join([open("target/classpath.txt").read().strip()] + sorted(jars))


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
    # Kotlin stand-ins under stubs/ (e.g. the synthetic view properties) go to kotlinc only.
    kt_extra = [os.path.join(top, f) for top, _, fs in os.walk("stubs") for f in fs if f.endswith(".kt")]
    if "--kotlin" in sys.argv:
        left = set()
    cp = library_classpath()
    out_dir = tempfile.mkdtemp()
    kt_out = os.path.join(out_dir, "kotlin")
    for round_no in range(1, 100):
        todo = [f for f in files if f not in left and f.endswith(".java")]
        kts = [f for f in files if f not in left and f.endswith(".kt")]
        if kts:
            # Kotlin first, against the Java of the round; javac runs once the Kotlin compiles.
            # A fresh output each round, so no class of a Kotlin file dropped earlier is left there.
            shutil.rmtree(kt_out, ignore_errors=True)
            r = subprocess.run(["java", "-Xmx8g", "-cp", kotlin_compiler(), "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler"]
                               + KOTLIN_ARGS + ["-cp", cp, "-d", kt_out] + kts + kt_extra + todo + extra,
                               capture_output=True, text=True)
            kt_bad = {os.path.relpath(p) for p in KT_ERR.findall(r.stdout + r.stderr)}
            if kt_bad:
                print("round %d: %d Kotlin files, %d with errors" % (round_no, len(kts), len(kt_bad)), flush=True)
                left |= kt_bad
                continue
        with open(os.path.join(out_dir, "args"), "w") as a:
            a.write("\n".join('"%s"' % os.path.abspath(f) for f in todo + extra))
        r = subprocess.run(["javac", "-J-Xmx"+os.environ.get("JAVAC_XMX","12g"), "-nowarn", "-Xmaxerrs", "1000000", "-XDshould-stop.ifError=FLOW",
                            "-source", "8", "-target", "8", "-encoding", "UTF-8", "-implicit:none",
                            "-sourcepath", "", "-cp", cp + os.pathsep + kt_out, "-d", out_dir,
                            "@" + os.path.join(out_dir, "args")],
                           capture_output=True, text=True)
        if not os.path.exists(os.path.join(out_dir, "logged")):
            open(os.path.join(out_dir, "logged"), "w").close()
            with open("target/trial-errors.log", "w") as log:
                log.write(r.stdout + r.stderr)
        bad = {os.path.relpath(p) for p in ERR.findall(r.stdout + r.stderr)}
        stub_bad = [b for b in bad if not b.startswith(tuple("0123456789"))]
        if stub_bad:
            sys.exit("errors outside the parts: %s\n%s" % (stub_bad, (r.stdout + r.stderr)[-3000:]))
        print("round %d: %d files, %d with errors" % (round_no, len(todo) + len(kts), len(bad)), flush=True)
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
