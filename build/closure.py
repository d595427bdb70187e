#!/usr/bin/env python3
"""closure.py FILE... : which left-out files the given files need, and the root errors among them.
Run from the checkout's root after the trial compile (build/update-left-out.py). Adds to the compile set every left-out file whose
class a file of the set names in an error, until no more come in; prints the errors that remain
(the root causes), grouped by file."""
import os, re, subprocess, sys, tempfile, collections
left=[l.strip() for l in open('build/left-out.txt') if l.strip() and not l.startswith('#')]
dups=set(l.strip() for l in open('build/duplicates.txt') if l.strip() and not l.startswith('#'))
byname=collections.defaultdict(list)
for f in left:
    if f in dups or not f.endswith('.java'): continue
    byname[os.path.basename(f)[:-5]].append(f)
leftset=set(left)
base=[]
for part in sorted(os.listdir('.')):
    src=os.path.join(part,'src','main','java')
    if part[:1].isdigit() and os.path.isdir(src):
        for t,_,fs in os.walk(src):
            base+=[os.path.join(t,x) for x in fs if x.endswith('.java') and os.path.join(t,x) not in leftset]
for d in ('stubs','target/generated-sources/r'):
    for t,_,fs in os.walk(d): base+=[os.path.join(t,x) for x in fs if x.endswith('.java')]
want=set(sys.argv[1:])
cp=':'.join([open('target/classpath.txt').read().strip()]+sorted(os.path.join(t,f) for t,_,fs in os.walk('target/aar-jars') for f in fs if f.endswith('.jar'))+['target/classes'])
out=tempfile.mkdtemp()
SYM=re.compile(r'symbol: +(?:class|variable) ([A-Za-z0-9_$]+)')
PKG=re.compile(r'package ([\w.]+) does not exist')
while True:
    open(out+'/args','w').write('\n'.join(base+sorted(want)))
    r=subprocess.run(['javac','-J-Xmx'+os.environ.get('JAVAC_XMX','8g'),'-nowarn','-Xmaxerrs','100000','-XDshould-stop.ifError=FLOW','-source','8','-target','8','-encoding','UTF-8','-implicit:none','-sourcepath','','-cp',cp,'-d',out,'@'+out+'/args'],capture_output=True,text=True)
    log=r.stdout+r.stderr
    names=set(SYM.findall(log))
    for p in PKG.findall(log):
        names.add(p.split('.')[-1])
    add=set()
    for n in names:
        for f in byname.get(n.split('$')[0],[]):
            if f not in want: add.add(f)
    if not add: break
    want|=add
errs=collections.defaultdict(list)
cur=None
for line in log.splitlines():
    m=re.match(r'^(/?[^:\s]+\.java):\d+: error: (.*)',line)
    if m: cur=os.path.relpath(m.group(1)); errs[cur].append(m.group(2)); continue
    if cur and 'symbol:' in line: errs[cur][-1]+=' ['+line.strip()+']'
print('%d files in the closure; %d with errors' % (len(want), len(errs)))
miss=collections.Counter()
for f,es in sorted(errs.items()):
    for e in es:
        m=SYM.search(e) or PKG.search(e)
        miss[m.group(1) if m else e[:80]]+=1
for k,c in miss.most_common(): print('%4d %s'%(c,k))
if '-v' in os.environ.get('CLOSURE',''):
    for f,es in sorted(errs.items()):
        print(f); [print('   ',e) for e in es]
